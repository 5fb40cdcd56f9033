/*
 * Holds one label/value pair of text and converts single rows and lists of rows to and from JSON
 * through JsonSerializer. serialiseList and deserialiseList use the same ArrayList<DataRow> type
 * token, so a string written by one can be read back by the other.
 */
package com.velrobex.yunocalendar.datecalculator.customclasses;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import json.JsonSerializer;

public class DataRow {

    public String label;
    public String data;

    public DataRow(String label, String data){
        this.data = data;
        this.label = label;
    }

    public static ArrayList<DataRow> deserialiseList(String listString) {
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // ArrayList.class would lose, so the elements come back as DataRow objects.
        Type listType = new TypeToken<ArrayList<DataRow>>(){}.getType();
        return new JsonSerializer().fromJson(listString, listType);
    }

    public static DataRow fromString(String string) {
        JsonSerializer gson = new JsonSerializer();
        return gson.fromJson(DataRow.class, string);
    }

    public static String serialiseList(ArrayList<DataRow> dataRows){
        Type listType = new TypeToken<ArrayList<DataRow>>(){}.getType();
        return new JsonSerializer().toJson(dataRows, listType);
    }

    public String getData(){
        return data;
    }

    public String getLabel(){
        return label;
    }

    public void setData(String data){
        this.data = data;
    }

    public void setLabel(String label){
        this.label = label;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the JSON form of the row, which fromString can parse back.
        JsonSerializer Gson = new JsonSerializer();
        return Gson.toJson(this);
    }

}
