package com.dorberix.tapp.core.utils;

public interface RemarksClickListener {

    /**
     * Callback delivering the main content plus two further text values together.
     */
    void RemarksClickListener(String content,String vestcontent1,String vestcontent2);
}
