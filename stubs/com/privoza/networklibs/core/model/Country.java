// Stand-in for the maker's network library (not served): the country lookup's answer.
package com.privoza.networklibs.core.model;

public class Country {
    private final String countryCode;

    public Country(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
