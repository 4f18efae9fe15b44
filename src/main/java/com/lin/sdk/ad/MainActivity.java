/*
 * Fullscreen demo screen that initializes AdManager on creation and offers one handler per ad
 * type, each forwarding to the matching AdManager show call. The handlers take a View, the
 * signature Android requires for methods named in a layout's onClick attribute.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lin.sdk.ad.util.LogUtils;
import com.vivo.mobilead.vivodemo.R;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        AdManager.Init(this);
    }
    public void Banner(View view){
        AdManager.ShowBanner();
        LogUtils.log("点击了  Banner");
    }
    public void Insert(View view){
        AdManager.ShowInsert();
    }
    public void Video(View view){
        AdManager.ShowVideo("123");
    }
    public void Native(View view){
        AdManager.ShowNative();
    }
}
