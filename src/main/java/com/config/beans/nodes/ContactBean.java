/*
 * Holds contact details as fourteen strings plus one nested ActionBean for the address. Each
 * string has a final setter and stays null until it is set, while the address is the only value
 * that can be read back, through getAddress.
 */
package com.config.beans.nodes;

import com.config.beans.model.ActionBean;
import com.a.a.a.a.reflect.AnnotatedBean;

public class ContactBean extends AnnotatedBean {
    
    private String name;
    private String city;
    private String district;
    private String street;
    private String zip;
    private String country;
    private String phone;
    private String fax;
    private String email;
    private String website;
    private String note;
    private String memo;
    private String region;
    private String owner;
    
    /**
     * Created together with the contact and held in a final field, so one address object lasts as
     * long as its contact.
     */
    private final ActionBean address = new ActionBean();
    
    /**
     * Returns the live instance, so callers fill in the address by changing this object rather
     * than swapping in a new one.
     */
    public final ActionBean getAddress() {
        return this.address;
    }
    
    public final void setOwner(final String owner) {
        this.owner = owner;
    }
    
    public final void setRegion(final String region) {
        this.region = region;
    }
    
    /**
     * Named setContactName rather than setName, yet it writes the name field.
     */
    public final void setContactName(final String name) {
        this.name = name;
    }
    
    public final void setCity(final String city) {
        this.city = city;
    }
    
    public final void setDistrict(final String district) {
        this.district = district;
    }
    
    public final void setStreet(final String street) {
        this.street = street;
    }
    
    public final void setZip(final String zip) {
        this.zip = zip;
    }
    
    public final void setCountry(final String country) {
        this.country = country;
    }
    
    public final void setPhone(final String phone) {
        this.phone = phone;
    }
    
    public final void setFax(final String fax) {
        this.fax = fax;
    }
    
    public final void setEmail(final String email) {
        this.email = email;
    }
    
    public final void setWebsite(final String website) {
        this.website = website;
    }
    
    public final void setNote(final String note) {
        this.note = note;
    }
    
    public final void setMemo(final String memo) {
        this.memo = memo;
    }
    
}
