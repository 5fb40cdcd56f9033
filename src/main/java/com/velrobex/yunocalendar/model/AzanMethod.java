/*
 * Defines a fixed catalogue of prayer-time calculation methods, each pairing an id, a display name
 * and a region description with a CalculationMethod value. getAzanMethods builds the catalogue
 * list on its first call and returns that same list afterwards. getAzanMethodFromId searches the
 * list by id, ignoring case.
 */
package com.velrobex.yunocalendar.model;

import java.util.ArrayList;

import prayertimes.CalculationMethod;

public class AzanMethod {

    /**
     * NONE uses dashes for its name and description and is added first, so list position 0 is the
     * no-method choice.
     */
    public static final AzanMethod NONE = new AzanMethod("NONE", "-", "-", CalculationMethod.NONE);
    public static final AzanMethod EGYPT_SURVEY = new AzanMethod("EGYPT_SURVEY", "Egyptian General Authority of Survey", "Indonesia, Iraq, Jordan, Lebanon, Malaysia, Singapore, Syria, parts of Africa, parts of United States", CalculationMethod.EGYPT_SURVEY);
    public static final AzanMethod KARACHI_SHAF = new AzanMethod("KARACHI_SHAF", "University of Islamic Sciences, Karachi (Shaf'i)", "Iran, Kuwait, parts of Europe", CalculationMethod.KARACHI_SHAF);
    public static final AzanMethod KARACHI_HANAF = new AzanMethod("KARACHI_HANAF", "University of Islamic Sciences, Karachi (Hanafi)", "Afghanistan, Bangladesh, India", CalculationMethod.KARACHI_HANAF);
    public static final AzanMethod NORTH_AMERICA = new AzanMethod("NORTH_AMERICA", "Islamic Society of North America", "Canada, Parts of UK, parts of United States", CalculationMethod.NORTH_AMERICA);
    public static final AzanMethod MUSLIM_LEAGUE = new AzanMethod("MUSLIM_LEAGUE", "Muslim World League (MWL)", "parts of Europe, Far East, parts of United States", CalculationMethod.MUSLIM_LEAGUE);
    public static final AzanMethod UMM_ALQURRA = new AzanMethod("UMM_ALQURRA", "Om Al-Qurra University", "Saudi Arabia", CalculationMethod.UMM_ALQURRA);
    public static final AzanMethod FIXED_ISHAA = new AzanMethod("FIXED_ISHAA", "Fixed Ishaa Angle Interval (always 90)", "Bahrain, Oman, Qatar, United Arab Emirates", CalculationMethod.FIXED_ISHAA);

    /**
     * Stays null until the first getAzanMethods call fills it.
     */
    private static ArrayList<AzanMethod> methods;

    private CalculationMethod method;
    private String id;
    private String name;
    private String description;

    public AzanMethod(String id, String name, String description, CalculationMethod method) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.method = method;
    }

    /**
     * Returns the first entry whose id matches ignoring case, so "egypt_survey" finds
     * EGYPT_SURVEY. An unknown id gives null, and so does a null id, since equalsIgnoreCase
     * returns false for null.
     */
    public static AzanMethod getAzanMethodFromId (String id) {
        ArrayList<AzanMethod> azanMethods = getAzanMethods();
        for (int i = 0; i < azanMethods.size(); i++) {
            if(azanMethods.get(i).getId().equalsIgnoreCase(id)) {
                return azanMethods.get(i);
            }
        }
        return null;
    }

    public static ArrayList<AzanMethod> getAzanMethods() {
        if (methods == null) {
            // Callers receive this shared list itself, so adding or removing entries changes what
            // every later call and every getAzanMethodFromId lookup see.
            methods = new ArrayList<>();
            methods.add(NONE);
            methods.add(EGYPT_SURVEY);
            methods.add(KARACHI_SHAF);
            methods.add(KARACHI_HANAF);
            methods.add(NORTH_AMERICA);
            methods.add(MUSLIM_LEAGUE);
            methods.add(UMM_ALQURRA);
            methods.add(FIXED_ISHAA);
        }
        return methods;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public CalculationMethod getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    /**
     * The setters also change the shared constant instances, since the catalogue holds those same
     * objects; changing an id through setId changes what getAzanMethodFromId matches.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod(CalculationMethod method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }
}
