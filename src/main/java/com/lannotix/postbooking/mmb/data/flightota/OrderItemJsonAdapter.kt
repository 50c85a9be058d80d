/*
 * Converts OrderItem to and from a JSON object with 21 optional keys using Moshi. Construction
 * looks up one Moshi adapter per property type. fromJson walks the object key by key, hands each
 * value to the matching adapter, and records in a bit mask which keys appeared. It then calls
 * either the plain constructor or a defaults constructor found by reflection. toJson writes every
 * property back under the same key names in a fixed order. Between calls the only state that
 * changes is the cached constructor reference.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItem>() {
    /**
     * Key names in the order selectName matches them. A key's position here is its when branch in
     * fromJson, its bit in mask0 and its parameter position in the OrderItem constructor.
     * Reordering, inserting or removing a key therefore means changing the branches, the mask
     * values and the getDeclaredConstructor parameter list together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actions",
        "currency",
        "items",
        "name",
        "status",
        "supplier",
        "totalAmount",
        "deliveredAt",
        "estimatedDelivery",
        "bookingDetails",
        "driver",
        "dropoff",
        "from",
        "groupInfo",
        "destinations",
        "pickupInfo",
        "checkInDate",
        "checkOutDate",
        "numberOfGuest",
        "address",
        "vehicleInfo"
    )

    /**
     * Lists are requested as MutableList of the element type. The string after the empty
     * annotation set is the property name Moshi uses when it reports a failed adapter lookup.
     */
    private val nullableListOfOrderActionsAdapter: JsonAdapter<List<OrderActions>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                OrderActions::class.java
            ), kotlin.collections.emptySet(), "actions"
        )

    /**
     * This one String adapter serves all seven string properties: currency, name, status,
     * totalAmount, deliveredAt, checkInDate and checkOutDate. It is looked up under the name
     * currency only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "currency")

    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Item::class.java),
            kotlin.collections.emptySet(), "items"
        )

    private val nullableSupplierAdapter: JsonAdapter<Supplier?> =
        moshi.adapter(Supplier::class.java, kotlin.collections.emptySet(), "supplier")

    private val nullableEstimateDeliveryAdapter: JsonAdapter<EstimateDelivery?> =
        moshi.adapter(
            EstimateDelivery::class.java,
            kotlin.collections.emptySet(), "estimatedDelivery"
        )

    private val nullableBookingDetailsAdapter: JsonAdapter<BookingDetails?> =
        moshi.adapter(
            BookingDetails::class.java,
            kotlin.collections.emptySet(), "bookingDetails"
        )

    private val nullableDriverAdapter: JsonAdapter<Driver?> =
        moshi.adapter(Driver::class.java, kotlin.collections.emptySet(), "driver")

    private val nullableListOfDropoffAdapter: JsonAdapter<List<Dropoff>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Dropoff::class.java),
            kotlin.collections.emptySet(), "dropoff"
        )

    private val nullableFromAdapter: JsonAdapter<From?> =
        moshi.adapter(From::class.java, kotlin.collections.emptySet(), "from")

    private val nullableGroupInfoAdapter: JsonAdapter<GroupInfo?> =
        moshi.adapter(GroupInfo::class.java, kotlin.collections.emptySet(), "groupInfo")

    private val nullableListOfDestinationAdapter: JsonAdapter<List<Destination>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Destination::class.java),
            kotlin.collections.emptySet(), "destinations"
        )

    private val nullablePickupInfoAdapter: JsonAdapter<PickupInfo?> =
        moshi.adapter(PickupInfo::class.java, kotlin.collections.emptySet(), "pickupInfo")

    private val nullableNumberOfGuestAdapter: JsonAdapter<NumberOfGuest?> =
        moshi.adapter(
            NumberOfGuest::class.java,
            kotlin.collections.emptySet(), "numberOfGuest"
        )

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, kotlin.collections.emptySet(), "address")

    private val nullableVehicleInfoAdapter: JsonAdapter<VehicleInfo?> =
        moshi.adapter(VehicleInfo::class.java, kotlin.collections.emptySet(), "vehicleInfo")

    @Volatile
    private var constructorRef: Constructor<OrderItem>? = null

    override fun fromJson(reader: JsonReader): OrderItem {
        reader.beginObject()
        // Starts with all 32 bits set, and reading the key at options index i clears bit i. After
        // the loop, any set bit among the low 21 means that property was absent from the JSON and
        // takes its constructor default.
        var mask0 = -1
        var actions: List<OrderActions>? = null
        var currency: String? = null
        var items: List<Item>? = null
        var name: String? = null
        var status: String? = null
        var supplier: Supplier? = null
        var totalAmount: String? = null
        var deliveredAt: String? = null
        var estimatedDelivery: EstimateDelivery? = null
        var bookingDetails: BookingDetails? = null
        var driver: Driver? = null
        var dropoff: List<Dropoff>? = null
        var from: From? = null
        var groupInfo: GroupInfo? = null
        var destinations: List<Destination>? = null
        var pickupInfo: PickupInfo? = null
        var checkInDate: String? = null
        var checkOutDate: String? = null
        var numberOfGuest: NumberOfGuest? = null
        var address: Address? = null
        var vehicleInfo: VehicleInfo? = null
        while (reader.hasNext()) {
            // selectName returns the options index of the next key, or -1 when the key is not in
            // the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects and arrays, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null still clears its bit, so the property becomes
                    // null rather than its default. A repeated key overwrites the earlier value,
                    // and clearing the bit again changes nothing.
                    actions = nullableListOfOrderActionsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    items = nullableListOfItemAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    supplier = nullableSupplierAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    totalAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    deliveredAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    estimatedDelivery = nullableEstimateDeliveryAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    bookingDetails = nullableBookingDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    driver = nullableDriverAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    dropoff = nullableListOfDropoffAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    from = nullableFromAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    groupInfo = nullableGroupInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    destinations = nullableListOfDestinationAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    pickupInfo = nullablePickupInfoAdapter.fromJson(reader)
                    // From bit 15 onward the mask is written as a negative literal. -32769 is the
                    // inverse of 32768, that is 1 shl 15, and equals 32768.inv().
                    mask0 = mask0 and -32769
                }

                16 -> {
                    checkInDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }

                17 -> {
                    checkOutDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }

                18 -> {
                    numberOfGuest = nullableNumberOfGuestAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }

                19 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }

                20 -> {
                    vehicleInfo = nullableVehicleInfoAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
            }
        }
        // Consumes the closing brace before any object is built, so the reader is left positioned
        // after this object for the caller.
        reader.endObject()
        // -2097152 is -1 with bits 0 through 20 all cleared, which happens only when all 21 keys
        // appeared. For example, JSON holding only currency and name leaves mask0 at -1 and not 2
        // and not 8, which is -11. That value takes the else branch.
        if (mask0 == -2097152) {
            // Every property came from the JSON, so the ordinary constructor is called directly
            // without reflection.
            return OrderItem(
                actions = actions,
                currency = currency,
                items = items,
                name = name,
                status = status,
                supplier = supplier,
                totalAmount = totalAmount,
                deliveredAt = deliveredAt,
                estimatedDelivery = estimatedDelivery,
                bookingDetails = bookingDetails,
                driver = driver,
                dropoff = dropoff,
                from = from,
                groupInfo = groupInfo,
                destinations = destinations,
                pickupInfo = pickupInfo,
                checkInDate = checkInDate,
                checkOutDate = checkOutDate,
                numberOfGuest = numberOfGuest,
                address = address,
                vehicleInfo = vehicleInfo
            )
        } else {
            // Calls the Kotlin synthetic constructor with the 21 values, then the mask, then a
            // null marker argument. The mask's set bits select the parameters to replace with
            // their declared defaults, and the value passed for such a parameter is ignored.
            return constructorRef?.newInstance(
                actions,
                currency,
                items,
                name,
                status,
                supplier,
                totalAmount,
                deliveredAt,
                estimatedDelivery,
                bookingDetails,
                driver,
                dropoff,
                from,
                groupInfo,
                destinations,
                pickupInfo,
                checkInDate,
                checkOutDate,
                numberOfGuest,
                address,
                vehicleInfo,
                mask0,
                null
            ) ?: run {
                // On the first miss, looks up the synthetic constructor by its exact parameter
                // types and stores it in constructorRef for later calls. Because of erasure,
                // List::class.java is used for every list, followed by the primitive int for the
                // mask and DefaultConstructorMarker last.
                val localConstructor = OrderItem::class.java.getDeclaredConstructor(
                    List::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, Supplier::class.java,
                    String::class.java, String::class.java, EstimateDelivery::class.java,
                    BookingDetails::class.java, Driver::class.java, List::class.java,
                    From::class.java, GroupInfo::class.java, List::class.java,
                    PickupInfo::class.java, String::class.java, String::class.java,
                    NumberOfGuest::class.java, Address::class.java, VehicleInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
                localConstructor.newInstance(
                    actions,
                    currency,
                    items,
                    name,
                    status,
                    supplier,
                    totalAmount,
                    deliveredAt,
                    estimatedDelivery,
                    bookingDetails,
                    driver,
                    dropoff,
                    from,
                    groupInfo,
                    destinations,
                    pickupInfo,
                    checkInDate,
                    checkOutDate,
                    numberOfGuest,
                    address,
                    vehicleInfo,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderItem?) {
        // The adapter does not accept a null OrderItem. Wrapping it with nullSafe() makes Moshi
        // write JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 21 keys in the options order whether or not each property is null. Whether
        // null entries appear in the output depends on the writer's serializeNulls setting,
        // because Moshi's writer drops a name followed by a null value when that setting is off.
        writer.beginObject()
        writer.name("actions")
        nullableListOfOrderActionsAdapter.toJson(writer, value.actions)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value.items)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("supplier")
        nullableSupplierAdapter.toJson(writer, value.supplier)
        writer.name("totalAmount")
        nullableStringAdapter.toJson(writer, value.totalAmount)
        writer.name("deliveredAt")
        nullableStringAdapter.toJson(writer, value.deliveredAt)
        writer.name("estimatedDelivery")
        nullableEstimateDeliveryAdapter.toJson(writer, value.estimatedDelivery)
        writer.name("bookingDetails")
        nullableBookingDetailsAdapter.toJson(writer, value.bookingDetails)
        writer.name("driver")
        nullableDriverAdapter.toJson(writer, value.driver)
        writer.name("dropoff")
        nullableListOfDropoffAdapter.toJson(writer, value.dropoff)
        writer.name("from")
        nullableFromAdapter.toJson(writer, value.from)
        writer.name("groupInfo")
        nullableGroupInfoAdapter.toJson(writer, value.groupInfo)
        writer.name("destinations")
        nullableListOfDestinationAdapter.toJson(writer, value.destinations)
        writer.name("pickupInfo")
        nullablePickupInfoAdapter.toJson(writer, value.pickupInfo)
        writer.name("checkInDate")
        nullableStringAdapter.toJson(writer, value.checkInDate)
        writer.name("checkOutDate")
        nullableStringAdapter.toJson(writer, value.checkOutDate)
        writer.name("numberOfGuest")
        nullableNumberOfGuestAdapter.toJson(writer, value.numberOfGuest)
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value.address)
        writer.name("vehicleInfo")
        nullableVehicleInfoAdapter.toJson(writer, value.vehicleInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 is exactly the length of GeneratedJsonAdapter(OrderItem): 21 + 9 + 1
        // characters.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("OrderItem").append(')')
        }
    }
}
