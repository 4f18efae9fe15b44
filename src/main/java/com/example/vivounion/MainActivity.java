/*
 * Test screen that loads its layout by name, hands itself to ShadowManager.Init, and forwards
 * three button handlers to ShadowManager.
 */
package com.example.vivounion;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dialog.ViewUtils;

public class MainActivity extends Activity {
    private  TextView tx_order;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ViewUtils.getLayout(this,"activity_main"));

        tx_order = (TextView) findViewById(ViewUtils.getId(this,"order_record"));
        ShadowManager.Init(this);
    }

    /**
     * Public with a single View parameter, the form Android needs for handlers named in a layout's
     * onClick attribute; it buys a fixed product id.
     */
    public void Pay(View view){
        ShadowManager.Pay("com.raft.shopcoins250");
    }
    public void Exit(View view){
        ShadowManager.Exit();
    }

    public void CheckPay(View view){
        ShadowManager.CheckPay();
    }
}
