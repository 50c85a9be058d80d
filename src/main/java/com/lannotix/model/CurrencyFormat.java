/*
 * Holds one currency's long and short display rules, filled by Gson from a stored JSON list, and
 * turns numeric amount strings into display text. formater picks a rule set by FORMAT_TYPE, scales
 * large short amounts to thousands or millions with a suffix, and hands the digits to
 * formatCurrency for grouping and decimals. The result goes into a template in place of %v, with
 * the symbol in place of %s. Both static lookups reparse the whole stored list on each call and
 * take the first entry whose long_symbol matches the currency, ignoring case.
 */
package com.lannotix.model;

import android.content.Context;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.util.SQLhelper;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.List;

public class CurrencyFormat
{
    /**
     * Long rule set, used by CURRENCY_LONG and LONG_NO_SYMBOL; long_precission is parsed with
     * Integer.parseInt only while formatting, so a null or non-numeric value throws then rather
     * than at load.
     */
    @Expose
    public String long_symbol;

    @Expose
    public String long_format;

    @Expose
    public String long_decimal;

    @Expose
    public String long_thousand;

    @Expose
    public String long_precission;

    @Expose
    public String short_symbol;

    @Expose
    public String short_format;

    @Expose
    public String short_decimal;

    @Expose
    public String short_thousand;

    @Expose
    public String short_precission;

    /**
     * Suffix appended to amounts from 1000 up to but not including 1000000, which are first
     * divided by 1000; short_6digit does the same for larger amounts divided by 1000000.
     */
    @Expose
    public String short_4digit;

    @Expose
    public String short_6digit;

    /**
     * Decimal places for scaled amounts; Gson builds objects through the implicit no-argument
     * constructor, so an entry lacking this key keeps "0" and shows no fraction.
     */
    @Expose
    public String short_4digit_dec = "0";

    @Expose
    public String short_6digit_dec = "0";

    @Expose
    public String segment_format;

    public String getLong_symbol()
    {
        return long_symbol;
    }

    public void setLong_symbol(String long_symbol)
    {
        this.long_symbol = long_symbol;
    }

    public String getLong_format()
    {
        return long_format;
    }

    public void setLong_format(String long_format)
    {
        this.long_format = long_format;
    }

    public String getLong_decimal()
    {
        return long_decimal;
    }

    public void setLong_decimal(String long_decimal)
    {
        this.long_decimal = long_decimal;
    }

    public String getLong_thousand()
    {
        return long_thousand;
    }

    public void setLong_thousand(String long_thousand)
    {
        this.long_thousand = long_thousand;
    }

    public String getLong_precission()
    {
        return long_precission;
    }

    public void setLong_precission(String long_precission)
    {
        this.long_precission = long_precission;
    }

    public String getShort_symbol()
    {
        return short_symbol;
    }

    public void setShort_symbol(String short_symbol)
    {
        this.short_symbol = short_symbol;
    }

    public String getShort_format()
    {
        return short_format;
    }

    public void setShort_format(String short_format)
    {
        this.short_format = short_format;
    }

    public String getShort_decimal()
    {
        return short_decimal;
    }

    public void setShort_decimal(String short_decimal)
    {
        this.short_decimal = short_decimal;
    }

    public String getShort_thousand()
    {
        return short_thousand;
    }

    public void setShort_thousand(String short_thousand)
    {
        this.short_thousand = short_thousand;
    }

    public String getShort_precission()
    {
        return short_precission;
    }

    public void setShort_precission(String short_precission)
    {
        this.short_precission = short_precission;
    }

    public String getShort_4digit()
    {
        return short_4digit;
    }

    public void setShort_4digit(String short_4digit)
    {
        this.short_4digit = short_4digit;
    }

    public String getShort_6digit()
    {
        return short_6digit;
    }

    public void setShort_6digit(String short_6digit)
    {
        this.short_6digit = short_6digit;
    }

    public String getShort_4digit_dec()
    {
        return short_4digit_dec;
    }

    public void setShort_4digit_dec(String short_4digit_dec)
    {
        this.short_4digit_dec = short_4digit_dec;
    }

    public String getSegment_format()
    {
        return segment_format;
    }

    public void setSegment_format(String segment_format)
    {
        this.segment_format = segment_format;
    }

    /**
     * CURRENCY_LONG and LONG_NO_SYMBOL share the long rules, CURRENCY_SHORT and CURRENCY_CALENDAR
     * the short ones.
     */
    public enum FORMAT_TYPE
    {
        CURRENCY_LONG, CURRENCY_SHORT, CURRENCY_CALENDAR, LONG_NO_SYMBOL
    }

    /**
     * Starts from the long template and symbol and swaps them only on the short path; a null
     * formatType matches no branch, so the long template returns with %v replaced by an empty
     * string.
     */
    public String formater(String amount, FORMAT_TYPE formatType)
    {
        String format = long_format;
        String symbol = long_symbol;
        String currencyValue = "";

        if (formatType == FORMAT_TYPE.CURRENCY_LONG
                || formatType == FORMAT_TYPE.LONG_NO_SYMBOL)
        {
            currencyValue = formatCurrency(amount, long_thousand, long_decimal,
                    long_precission);
        }

        if (formatType == FORMAT_TYPE.CURRENCY_SHORT
                || formatType == FORMAT_TYPE.CURRENCY_CALENDAR)
        {
            format = short_format;
            symbol = short_symbol;

            // Parsed only to pick the magnitude band; non-numeric input throws
            // NumberFormatException here, and any amount below 1000, negatives included, is
            // formatted from its original string.
            double amountDouble = Double.parseDouble(amount);

            if (amountDouble < 1000)
            {
                currencyValue = formatCurrency(amount, short_thousand,
                        short_decimal, short_precission);
            }
            else if (amountDouble < 1000000)
            {

                // Example: 1999 with short_4digit_dec "1" and suffix "k" becomes 1.999, then "1.9"
                // because extra digits are cut, not rounded, then "1.9k".
                String formated3Deicmal = formatCurrency(
                        Double.toString((amountDouble / 1000)), short_thousand,
                        short_decimal, short_4digit_dec);
                currencyValue = formated3Deicmal + short_4digit;
            }
            else
            {
                String formated3Deicmal = formatCurrency(Double
                        .toString((amountDouble / 1000000)), short_thousand,
                        short_decimal, short_6digit_dec);
                currencyValue = formated3Deicmal + short_6digit;
            }

        }

        if (formatType == FORMAT_TYPE.LONG_NO_SYMBOL)
        {
            return currencyValue;
        }
        else
        {
            return format.replace("%v", currencyValue).replace("%s", symbol);
        }

    }

    /**
     * Groups the integer part with thousand and appends decimal plus exactly precission fraction
     * digits, cut or zero-padded: "1234567.891" with ",", ".", "2" gives "1,234,567.89", "5" gives
     * "5.00", and precision 0 drops any fraction.
     */
    public String formatCurrency(String amount, String thousand,
            String decimal, String precission)
    {

        String[] splittedValue = amount.split("\\.");
        String resultValue = "";

        // Parsed before any output, so a bad precision throws even when the amount has no
        // fraction.
        int precissionValue = Integer.parseInt(precission);
        
        // Walk the integer part backwards, inserting a separator every three digits
        for (int i = splittedValue[0].length() - 1, count = 1; i >= 0; i--, count++)
        {
            resultValue = resultValue + splittedValue[0].charAt(i);
            // A separator follows every third digit counted from the right, but never before the
            // first character or after a leading minus: "-123456" gives "-123,456".
            if (count % 3 == 0 && i != 0 && splittedValue[0].charAt(i - 1) != '-')
                resultValue = resultValue + thousand;
        }

        resultValue = "" + new StringBuilder(resultValue).reverse();

        if (precissionValue > 0)
        {
            String decimalValue = "0";
            // Input without a fractional part counts as "0", which the padding below widens to the
            // required length.
            if (splittedValue.length >= 2)
            {
                decimalValue = splittedValue[1];
            }

            String formatedPrecission = "";
            if (decimalValue.length() > precissionValue)
            {
                formatedPrecission = "" + decimalValue.substring(0, precissionValue);
            } else {
                formatedPrecission = "" + decimalValue;
                for (int j = 0; j < precissionValue - decimalValue.length(); j++)
                {
                    formatedPrecission = formatedPrecission + '0';
                }
            }

            resultValue = resultValue + decimal + formatedPrecission;
        }

        return resultValue;
    }

    /**
     * Returns null when the stored list cannot be read or parsed, but an empty string when no
     * entry matches, so callers must handle both.
     */
    public static String getCurrencyFormat(Context context, String currency, String amount, FORMAT_TYPE type)
    {
        SQLhelper sqlHelper = SQLhelper.ı();

        List<CurrencyFormat> currencyFormatList;
        try
        {
            Gson gson = new Gson();
            // The stored value is decoded as a JSON string, its content parsed as a JSON array,
            // and that array's text mapped to the list; any failure in this chain lands in the
            // catch below.
            currencyFormatList = gson.fromJson(JSONArrayInstrumentation.init(gson.fromJson(sqlHelper.Ι(ConstantHolder.ƚ), String.class)).toString(),
                    new TypeToken<List<CurrencyFormat>>()
                    {
                    }.getType());
        } catch (Exception e)
        {
            return null;
        }

        CurrencyFormat currrencyFormat = null;
        if (currencyFormatList != null)
            for (CurrencyFormat c : currencyFormatList)
            {
                if (c.getLong_symbol().equalsIgnoreCase(currency))
                {
                    currrencyFormat = c;
                    break;
                }
            }

        if (currrencyFormat != null)
        {
            return currrencyFormat.formater(amount, type);
        } else
        {
            return "";
        }
    }

    /**
     * Same lookup as the overload above, returning the matching entry itself, or null for a read
     * failure and for no match alike.
     */
    public static CurrencyFormat getCurrencyFormat(Context context, String currency)
    {
        SQLhelper sqlHelper = SQLhelper.ı();

        List<CurrencyFormat> currencyFormatList = null;
        try
        {
            Gson gson = new Gson();
            currencyFormatList = gson.fromJson(JSONArrayInstrumentation.init(gson.fromJson(sqlHelper.Ι(ConstantHolder.ƚ), String.class)).toString(),
                    new TypeToken<List<CurrencyFormat>>()
                    {
                    }.getType());

            if (currencyFormatList == null)
                return null;

        } catch (Exception e)
        {
            return null;
        }

        for (CurrencyFormat c : currencyFormatList)
        {
            if (c.getLong_symbol().equalsIgnoreCase(currency))
            {
                return c;
            }
        }

        return null;
    }

}
