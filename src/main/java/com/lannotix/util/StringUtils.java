/*
 * Small static text helpers: they reformat a slash-separated date, title-case words, add a scheme
 * to bare image addresses and format prices through ConstantHelper.
 */
package com.lannotix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class StringUtils {
   /**
    * Turns a dd/MM/yyyy string into the same day, month and year digits without slashes; if
    * parsing fails, the stack trace is printed and the input is returned unchanged.
    */
   public static String getddMMYYYYfromddMMyyyyy(String dateString) {
      // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over into a
      // valid date rather than failing.
      SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
      Date dateInput = null;

      try {
         dateInput = inputFormat.parse(dateString);
      } catch (ParseException e) {
         e.printStackTrace();
      }

      SimpleDateFormat outputFormat = new SimpleDateFormat("ddMMyyyy");
      return dateInput != null ? outputFormat.format(dateInput) : dateString;
   }

   public static String toTitleCase(String str) {
      if (str == null) {
         return null;
      } else {
         // space starts true so the first non-whitespace character is capitalised; for example "
         // hELLO   wORLD" becomes "  Hello   World", with every whitespace run kept as it was.
         boolean space = true;
         StringBuilder builder = new StringBuilder(str);

         for(int i = 0; i < builder.length(); ++i) {
            char currentChar = builder.charAt(i);
            if (space) {
               if (!Character.isWhitespace(currentChar)) {
                  builder.setCharAt(i, Character.toTitleCase(currentChar));
                  space = false;
               }
            } else if (Character.isWhitespace(currentChar)) {
               space = true;
            } else {
               builder.setCharAt(i, Character.toLowerCase(currentChar));
            }
         }

         return builder.toString();
      }
   }

   /** An image address given without its scheme ("host/a.jpg") as a full one ("https://host/a.jpg"). */
   public static String toImageUrl(String url) {
      if (url == null || url.length() == 0 || url.startsWith("http://") || url.startsWith("https://")) {
         return url;
      }
      return "https://" + url;
   }

   /** A price given as text ("1234.5") with its currency code, as ConstantHelper.formatPrice shows it: "MYR 1,234.50". */
   public static String formatPrice(String price, String currencyCode) {
      return ConstantHelper.formatPrice(ConstantHelper.parseNumber(price), currencyCode);
   }
}
