/*
 * Defines every boarding-pass item the models know, each with a character width, a category
 * (mandatory, conditional, security or none) and whether it occurs once or repeatedly. The
 * companion filters entries by category and occurrence in declaration order, flags the three items
 * whose values hold a length, and recognises the '>' marker character.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

/**
 * Sizes count characters, and getItemSizeSum adds them, so changing a size changes those sums.
 */
enum class Item(val field: Field) {
    /**
     * Entries come back from getItems in this order, so moving one reorders every filtered list;
     * MANDATORY with UNIQUE yields FORMAT_CODE through ELECTRONIC_TICKET_INDICATOR, widths
     * 1+1+20+1 = 23.
     */
    FORMAT_CODE(Field(ItemType.MANDATORY, 1, Occurrence.UNIQUE)),
    NUMBER_OF_LEGS_ENCODED(Field(ItemType.MANDATORY, 1, Occurrence.UNIQUE)),
    PASSENGER_NAME(Field(ItemType.MANDATORY, 20, Occurrence.UNIQUE)),
    ELECTRONIC_TICKET_INDICATOR(Field(ItemType.MANDATORY, 1, Occurrence.UNIQUE)),
    /**
     * The eleven mandatory repeated items from here to CONDITIONALS_AND_AIRLINE_SIZE total
     * 7+3+3+3+5+3+1+4+5+1+2 = 37 characters.
     */
    OPERATING_CARRIER_PNR_CODE(Field(ItemType.MANDATORY, 7, Occurrence.REPEATED)),
    FROM_CITY_AIRPORT_CODE(Field(ItemType.MANDATORY, 3, Occurrence.REPEATED)),
    TO_CITY_AIRPORT_CODE(Field(ItemType.MANDATORY, 3, Occurrence.REPEATED)),
    OPERATING_CARRIER_DESIGNATOR(Field(ItemType.MANDATORY, 3, Occurrence.REPEATED)),
    FLIGHT_NUMBER(Field(ItemType.MANDATORY, 5, Occurrence.REPEATED)),
    DATE_OF_FLIGHT(Field(ItemType.MANDATORY, 3, Occurrence.REPEATED)),
    COMPARTMENT_CODE(Field(ItemType.MANDATORY, 1, Occurrence.REPEATED)),
    SEAT_NUMBER(Field(ItemType.MANDATORY, 4, Occurrence.REPEATED)),
    CHECK_IN_SEQUENCE_NUMBER(Field(ItemType.MANDATORY, 5, Occurrence.REPEATED)),
    PASSENGER_STATUS(Field(ItemType.MANDATORY, 1, Occurrence.REPEATED)),
    CONDITIONALS_AND_AIRLINE_SIZE(Field(ItemType.MANDATORY, 2, Occurrence.REPEATED)),
    BEGINNING_OF_VERSION_NUMBER(Field(ItemType.CONDITIONAL, 1, Occurrence.UNIQUE)),
    VERSION_NUMBER(Field(ItemType.CONDITIONAL, 1, Occurrence.UNIQUE)),
    CONDITIONALS_UNIQUE_SIZE(Field(ItemType.CONDITIONAL, 2, Occurrence.UNIQUE)),
    PASSENGER_DESCRIPTION(Field(ItemType.CONDITIONAL, 1, Occurrence.UNIQUE)),
    SOURCE_OF_CHECK_IN(Field(ItemType.CONDITIONAL, 1, Occurrence.UNIQUE)),
    SOURCE_OF_BOARDING_PASS_ISSUANCE(Field(ItemType.CONDITIONAL, 1, Occurrence.UNIQUE)),
    DATE_OF_ISSUE_OF_BOARDING_PASS(Field(ItemType.CONDITIONAL, 4, Occurrence.UNIQUE)),
    DOCUMENT_TYPE(Field(ItemType.CONDITIONAL, 1, Occurrence.UNIQUE)),
    AIRLINE_DESIGNATOR_OF_BOARDING_PASS_ISSUER(Field(ItemType.CONDITIONAL, 3, Occurrence.UNIQUE)),
    BAGGAGE_TAG_LICENCE_PLATE_NUMBER(Field(ItemType.CONDITIONAL, 13, Occurrence.UNIQUE)),
    FIRST_NON_CONSECUTIVE_BAGGAGE_TAG_LICENCE_PLATE_NUMBER(Field(ItemType.CONDITIONAL, 13, Occurrence.UNIQUE)),
    SECOND_NON_CONSECUTIVE_BAGGAGE_TAG_LICENCE_PLATE_NUMBER(Field(ItemType.CONDITIONAL, 13, Occurrence.UNIQUE)),
    CONDITIONALS_REPEATED_SIZE(Field(ItemType.CONDITIONAL, 2, Occurrence.REPEATED)),
    AIRLINE_NUMERIC_CODE(Field(ItemType.CONDITIONAL, 3, Occurrence.REPEATED)),
    DOCUMENT_FORM_SERIAL_NUMBER(Field(ItemType.CONDITIONAL, 10, Occurrence.REPEATED)),
    SELECTEE_INDICATOR(Field(ItemType.CONDITIONAL, 1, Occurrence.REPEATED)),
    INTERNATIONAL_DOCUMENT_VERIFICATION(Field(ItemType.CONDITIONAL, 1, Occurrence.REPEATED)),
    MARKETING_CARRIER_DESIGNATOR(Field(ItemType.CONDITIONAL, 3, Occurrence.REPEATED)),
    FREQUENT_FLYER_AIRLINE_DESIGNATOR(Field(ItemType.CONDITIONAL, 3, Occurrence.REPEATED)),
    FREQUENT_FLYER_NUMBER(Field(ItemType.CONDITIONAL, 16, Occurrence.REPEATED)),
    ID_AD_INDICATOR(Field(ItemType.CONDITIONAL, 1, Occurrence.REPEATED)),
    FREE_BAGGAGE_ALLOWANCE(Field(ItemType.CONDITIONAL, 3, Occurrence.REPEATED)),
    FAST_TRACK(Field(ItemType.CONDITIONAL, 1, Occurrence.REPEATED)),
    /**
     * getItemSizeSum counts only positive sizes, so this -1 entry is skipped, and type NONE keeps
     * it out of getItems for the other three categories.
     */
    FOR_INDIVIDUAL_AIRLINE_USE(Field(ItemType.NONE, -1, Occurrence.REPEATED)),
    BEGINNING_OF_SECURITY_DATA(Field(ItemType.SECURITY, 1, Occurrence.UNIQUE)),
    TYPE_OF_SECURITY_DATA(Field(ItemType.SECURITY, 1, Occurrence.UNIQUE)),
    LENGTH_OF_SECURITY_DATA(Field(ItemType.SECURITY, 2, Occurrence.UNIQUE)),
    SECURITY_DATA(Field(ItemType.SECURITY, 100, Occurrence.UNIQUE));

    companion object {

        /**
         * Scans all entries on each call and returns an empty list when nothing matches, as for
         * NONE with UNIQUE.
         */
        fun getItems(type: ItemType, occurrence: Occurrence): List<Item> {
            return values().filter { it.field.type == type && it.field.occurrence == occurrence }
        }

        /**
         * True only for these three two-character items; every other entry gives false.
         */
        fun isFieldSizeControlItem(item: Item) =
            when (item) {
                CONDITIONALS_UNIQUE_SIZE,
                CONDITIONALS_REPEATED_SIZE,
                LENGTH_OF_SECURITY_DATA -> true
                else -> false
            }

        /**
         * Only '>' matches; any other character, including a space, gives false.
         */
        fun isConditionalBeginningChar(c: Char): Boolean = c == '>'
    }
}
