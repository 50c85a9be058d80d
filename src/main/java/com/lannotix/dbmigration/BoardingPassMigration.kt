/*
 * Turns a boarding-pass list cached as a JSON string in the key-value store into database
 * entities: one Pnr per booking, holding one Segment per flight segment, each holding one
 * BoardingPass per passenger name. The JSON is parsed with Gson into NewBoardingPassModelContainer
 * and then walked through booking, journey, segment and passenger-name loops. Most per-passenger
 * values are found by matching passengerID in the segment's lists, but pax type and the eBPSSRCode
 * item are taken by position. All built Pnr entities go to BoardingPassDao.insertData in a single
 * call at the end.
 */
package com.lannotix.dbmigration

import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.model.newboardingpass.NewBoardingPassModelContainer
import com.lannotix.postbooking.boardingPass.db.BoardingPass
import com.lannotix.postbooking.boardingPass.db.BoardingPassDao
import com.lannotix.postbooking.boardingPass.db.Passenger
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.boardingPass.db.Segment
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Both dependencies come from Koin as lazies, so nothing is resolved until migrate first uses
 * them.
 */
class BoardingPassMigration : KoinComponent {

    /**
     * Each read goes through the lazy, so the first read performs the Koin lookup and later reads
     * reuse the same instance.
     */
    val keyValueRepository: KeyValueRepository get() = keyValueRepositoryLazy.value

    private val keyValueRepositoryLazy: Lazy<KeyValueRepository> = inject()
    private val boardingPassDaoLazy: Lazy<BoardingPassDao> = inject()



    // Moves the boarding passes cached as JSON in the key-value store into the boarding pass database.
    suspend fun migrate(){
        // A missing entry, a null value or data that is not a String all end up as null here
        // because of the safe calls and the safe cast.
        val boardingPassData = keyValueRepository.get(ConstantHolder.boardingPassListKey)?.value?.data as? String

        // With nothing stored, the method returns before parsing and the DAO is never called.
        if (boardingPassData.isNullOrBlank()){
            return
        }

        // Gson throws on malformed JSON, and nothing here catches it, so the exception reaches the
        // caller of migrate.
        val boardingPassModel = Gson().fromJson(boardingPassData,NewBoardingPassModelContainer::class.java)

        val listOfPnrEntities = arrayListOf<Pnr>()

        boardingPassModel.boardingPassDetailsListModel.forEach { boardingPassDetailsModel ->
            // Entries without a PNR are skipped
            val pnr = boardingPassDetailsModel.pnr ?: return@forEach
            // flatMap merges the segments of every journey into one flat list for the PNR, and
            // each segment model becomes exactly one Segment. A null boardingPassData or journey
            // list makes segments null.
            val segments = boardingPassDetailsModel.boardingPassData?.journeyBoardingPassModelList?.flatMap { journeyBoardingPassModel ->
                journeyBoardingPassModel.segmentBoardingPassModelList.map { segmentBoardingPassModel ->
                    val boardingPasses = arrayListOf<BoardingPass>()
                    // A null passengerName list still produces a Segment, but with an empty
                    // boardingPasses list.
                    segmentBoardingPassModel.passengerName?.forEachIndexed { index, name ->
                        val passenger = Passenger(name.passengerID, segmentBoardingPassModel.paxTypeList.getOrNull(index), name.fullName, name.firstName, name.lastName)
                        // indexOf returns the first element equal to name, so nameNo matches index
                        // unless an earlier entry compares equal.
                        val nameNo = segmentBoardingPassModel.passengerName?.indexOf(name) ?: 0
                        // The first barcode whose passengerID matches is used, and it is null if
                        // none matches.
                        val barcode = segmentBoardingPassModel.contactLessBarcode?.firstOrNull { barcode ->
                            barcode.passengerID == passenger.id
                        }
                        val departureStation = segmentBoardingPassModel.departureStation
                        val arrivalStation = segmentBoardingPassModel.arrivalStation
                        val flightNumber = segmentBoardingPassModel.flightNumber
                        // Unlike the other per-passenger lookups, a missing PDF URL becomes an
                        // empty string rather than null.
                        val eBoardingPassUrl = segmentBoardingPassModel.boardingPassPdfUrl?.firstOrNull { boardingPassPdfUrlModel ->
                            boardingPassPdfUrlModel.passengerID == passenger.id
                        }?.url ?:""
                        // This is found by passengerID rather than taken from name, so if IDs
                        // repeat, the first matching entry's flag is used.
                        val documentCheckRequired = segmentBoardingPassModel.passengerName?.firstOrNull(){paxName->
                            paxName.passengerID == passenger.id
                        }?.documentCheckRequired
                        val isEBPAllowed = segmentBoardingPassModel.isEbpAllowed
                        val productClass = segmentBoardingPassModel.productClass
                        val departureStationFullName = segmentBoardingPassModel.departureStationFullName
                        val arrivalStationFullName = segmentBoardingPassModel.arrivalStationFullName
                        val arrivalStationAirport = segmentBoardingPassModel.arrivalStationAirport
                        val departureStationAirport = segmentBoardingPassModel.departureStationAirport
                        // The seat and the boarding sequence come from the first sSeats entry with
                        // this passenger's ID.
                        val seatDesignator = segmentBoardingPassModel.sSeats.firstOrNull { sSeat ->
                            sSeat.passengerID == passenger.id
                        }?.seatDesignator

                        val boardingSequence = segmentBoardingPassModel.sSeats.firstOrNull { sSeat ->
                            sSeat.passengerID == passenger.id
                        }?.boardingSequence

                        // This single match feeds the gate, zone, name counter-check and both
                        // terminals, and all of them are null when no entry matches.
                        val boardingDetails = segmentBoardingPassModel.boardingDetailsList.firstOrNull { boardingDetailsListModel ->
                            boardingDetailsListModel.passengerID == passenger.id
                        }

                        val boardingGate = boardingDetails?.boardingGate

                        val boardingZone = boardingDetails?.boardingZone

                        val boardingTime = segmentBoardingPassModel.boardingDateTime

                        // The whole eBPSSRCode list is stored on every boarding pass, alongside
                        // this passenger's single item.
                        val eBPSSRCode = segmentBoardingPassModel.eBPSSRCode

                        // Picks this passenger's code by position; when eBPSSRCode has no entry at
                        // this passengerName index the code is left null.
                        val eBPSSRCodeItem = segmentBoardingPassModel.eBPSSRCode.getOrNull(nameNo)

                        val barcodeImageBase64 = barcode?.imageBase64

                        val barcodeUrl = barcode?.url

                        val immigrationSealUrl = segmentBoardingPassModel.immigrationSealUrl

                        val securitySealUrl = segmentBoardingPassModel.securitySealUrl

                        val sta = segmentBoardingPassModel.sta

                        val std = segmentBoardingPassModel.std

                        val boardingPassType = segmentBoardingPassModel.bordingPassType

                        val isPassengerNameCounterCheck = boardingDetails?.isPassengerNameCounterCheck

                        val paxTypeList = segmentBoardingPassModel.paxTypeList

                        val departureTerminal = boardingDetails?.departureTerminal
                        
                        val arrivalTerminal = boardingDetails?.arrivalTerminal

                        val carrierCode = segmentBoardingPassModel.carrierCode

                        val barcodeNumber = segmentBoardingPassModel.barcode


                        val isIslandTransfer = segmentBoardingPassModel.isIslandTransfer

                        val contactLessQrCodeUrl = segmentBoardingPassModel.contactLessQRCode?.firstOrNull { code->
                            code.passengerID == passenger.id
                        }?.url

                        val contactLessQrCodeBase64 = segmentBoardingPassModel.contactLessQRCode?.firstOrNull { code->
                            code.passengerID == passenger.id
                        }?.imageBase64


                        // The arguments are positional, with null filling fields the cached model
                        // lacks. Their order must follow the BoardingPass constructor exactly,
                        // because a same-typed value in the wrong slot would still compile.
                        boardingPasses.add(BoardingPass(pnr,boardingPassType,isEBPAllowed,isPassengerNameCounterCheck,documentCheckRequired,null,
                            passenger,paxTypeList,null,departureStation,departureStationAirport,departureStationFullName,null,
                            departureTerminal,arrivalStation,arrivalStationAirport,arrivalStationFullName,null,
                            arrivalTerminal,std,sta,null,null,boardingTime,null,null,carrierCode,flightNumber,
                            productClass, barcodeNumber, null, barcodeUrl,barcodeImageBase64,isIslandTransfer,immigrationSealUrl,securitySealUrl,null,
                            contactLessQrCodeUrl,contactLessQrCodeBase64,eBoardingPassUrl,seatDesignator,boardingSequence,boardingZone,boardingGate,eBPSSRCode,eBPSSRCodeItem ))
                    }


                    // isFlown comes from the journey, so every segment of one journey gets the
                    // same flag.
                    Segment(journeyBoardingPassModel.isFlown,null, boardingPasses, null)
                }
            }

            // A booking with no journey data yields no Pnr, but a booking with an empty journey
            // list still yields a Pnr with no segments.
            if (segments != null) {
                listOfPnrEntities.add(Pnr(pnr, segments))
            }
        }

          // This runs even when the list is empty, and the key-value entry is left in place after
          // the insert.
          boardingPassDaoLazy.value.insertData(listOfPnrEntities)
    }

}
