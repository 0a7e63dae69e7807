/*
 * Shows a grid of names, anchored to the bottom of the screen, taken from a comma-separated
 * string. The user can toggle several names and the choice comes back as a new comma-separated
 * string. contactsposition holds the selected indexes in the order they were picked, starting with
 * index 0. The item click handler swaps the checkbox icon next to the tapped name and adds or
 * removes its index. Confirm joins the selected names into contacts1 and passes the result to the
 * ContactsClicklistener, or shows a toast when nothing is selected.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.adapter.ContactsAdapter;
import com.dorberix.tapp.core.clickListener.ContactsClicklistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 联系人弹出框
 */
public class ContactsDiaglog extends Dialog {


    private Context context;
    private GridView GridView_contacts;
    private ImageView im_dismiss;
    private Button btn_confirm;
    private List<String> result;
    private List<Integer> contactsposition = new ArrayList<>();
    private ContactsAdapter contactsAdapter;
    private ContactsClicklistener contactsClicklistener;
    private String contacts1 = "";

    public ContactsDiaglog(Context context, String name, ContactsClicklistener contactsClicklistener) {
        super(context, R.style.dialog);
        setContentView(R.layout.diaglog_contacts);
        this.context = context;
        this.contactsClicklistener = contactsClicklistener;
        // Index 0 is selected from the start, so confirming without any taps returns the first
        // name.
        contactsposition.add(0);
        // String.split drops trailing empty parts, so "a,b," gives two names. Arrays.asList gives
        // a fixed-size list, which is only read here.
        result = Arrays.asList(name.split(","));
        setProperty();
        setCanceledOnTouchOutside(true);
        im_dismiss = findViewById(R.id.im_dismiss);
        im_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GridView_contacts = findViewById(R.id.GridView_contacts);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactsposition.size() > 0) {
                    for (int i = 0; i < contactsposition.size(); i++) {
                        // Names are appended in selection order, each followed by a comma that the
                        // next step trims from the end. For "a,b,c" with index 2 picked and then
                        // index 0, the result is "c,a".
                        contacts1 = contacts1 + result.get(contactsposition.get(i)) + ",";
                    }
                    contacts1 = contacts1.substring(0, contacts1.length() - 1);
                    contactsClicklistener.ContactsClicklistener(contacts1);
                    dismiss();
                } else {
                    Toast.makeText(context, "至少选择一个手机号码", Toast.LENGTH_LONG).show();
                }

            }
        });


        contactsAdapter = new ContactsAdapter(context, result);
        GridView_contacts.setAdapter(contactsAdapter);
        GridView_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the pass where j equals the tapped position does anything. In that pass,
                // the tapped row's item_text gets its icon swapped and the index is added or
                // removed.
                for (int j = 0; j < adapterView.getCount(); j++) {
                    View v = view;
                    TextView contentTV = view.findViewById(R.id.item_text);
                    if (i == j) {
                        if (contactsposition.contains(j)) {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.checkbox_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            contentTV.setCompoundDrawables(drawable, null, null, null);
                            // remove(a) takes an int, so it removes by list position, not by
                            // value. The == compares an Integer with an int, so it compares the
                            // numbers.
                            for (int a = 0; a < contactsposition.size(); a++) {
                                if (contactsposition.get(a) == j) {
                                    contactsposition.remove(a);
                                }
                            }
                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.checkbox_pressed);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            contentTV.setCompoundDrawables(drawable, null, null, null);
                            contactsposition.add(j);
                        }
                    }
                }
            }
        });
    }

    /**
     * Anchors the dialog to the bottom of the screen at full width, with its height following the
     * content.
     */
    private void setProperty() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
