/*
 * Looks up the solar terms of one year in the gzip-compressed "solarterms" asset, whose JSON nests
 * years by century, decade and year, and converts the yunoSolarTerms array with Gson.
 */
package com.velrobex.yunocalendar.data.localdata

import android.content.Context
import org.json.JSONObject
import com.google.gson.Gson

class SolarTermsData(
    private val year: Int,
    private val context: Context,
    private val gson: Gson
) {
    suspend fun getSolarTerms(): ArrayList<Any> {
        // Any missing level returns this empty list instead of throwing.
        var result: ArrayList<Any> = ArrayList()
        val content = CalendarDataHelpers.decompressGzipToString(CalendarDataHelpers.readAssetBytes(context, "solarterms"))

        // Keys come from integer division: 2024 gives "20xx", then "202x", then "2024".
        val firstDigit = "${year/100}xx"
        val jsonObject = JSONObject(content)

        if (jsonObject.has(firstDigit)){
            val jsonObject1 = jsonObject.getJSONObject(firstDigit)

            val firstTwoDigit = "${year/10}x"

            if (jsonObject1.has(firstTwoDigit)){
                val jsonObject2 = jsonObject1.getJSONObject(firstTwoDigit)

                val year = year.toString()

                if (jsonObject2.has(year)){
                    val jsonObject3 = jsonObject2.getJSONObject(year)

                    if (jsonObject3.has("yunoSolarTerms")){
                        val termsString = jsonObject3.getJSONArray("yunoSolarTerms").toString()
                        // The type token from SolarTermsForYearType tells Gson what element type
                        // to build.
                        result = gson.fromJson(termsString, SolarTermsForYearType().type)

                    }

                }

            }

        }

        return result

    }
}
