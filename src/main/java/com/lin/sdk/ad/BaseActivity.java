/*
 * Base activity that runs the subclass's doInit from onCreate once ctx is set, and lets subclasses
 * leave ApplicationUtils' foreground tracking by overriding needStatistics.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public abstract class  BaseActivity extends Activity {
    /**
     * 上下文
     */
    private Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        doInit();
    }
    protected abstract void doInit();
    protected void startActivity(Class<? extends Activity> classes){
        startActivity(new Intent(ctx, classes));
    }
    protected void showTip(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * isOnStartCall is true from onActivityStarted and false from onActivityStopped; give the same
     * answer for both.
     */
    public boolean needStatistics(boolean isOnStartCall) {
        return true;
    }

}
