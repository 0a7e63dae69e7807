package com.dorberix.tapp.core.bean;

import android.text.TextUtils;

/**
 * A city chosen in MultiAddressPickerView. Two beans with the same id and name are the same
 * choice, which is how the picker finds repeats in its selection and its history.
 */
public class ChoiceCityBean {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChoiceCityBean)) {
            return false;
        }
        ChoiceCityBean other = (ChoiceCityBean) o;
        // TextUtils.equals treats two nulls as equal, so beans with neither id nor name are all
        // the same choice.
        return TextUtils.equals(cityId, other.cityId) && TextUtils.equals(cityName, other.cityName);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null as 0, so equal beans always hash alike.
        return (cityId == null ? 0 : cityId.hashCode()) * 31 + (cityName == null ? 0 : cityName.hashCode());
    }
}
