package com.dorberix.tapp.core.clickListener;

public interface RemarksClickListener {

    /**
     * Callback delivering the unload type, pay type and memo labels, then the handling and pay method ids.
     */
    void RemarksClickListener(String content,String vestcontent1,String vestcontent2,String handlingId,String payMethodId);
}
