package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the TastyToast library, which no registry here serves. makeText shows the message
 * as a plain android.widget.Toast at once, with a background colour of its own for each type.
 */
public class TastyToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int CONFUSING = 6;

    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 16, 32, 16);
        view.setBackgroundColor(colorOf(type));
        toast.setView(view);
        toast.show();
        return toast;
    }

    private static int colorOf(int type) {
        switch (type) {
            case SUCCESS:
                return Color.rgb(46, 125, 50);
            case WARNING:
                return Color.rgb(230, 81, 0);
            case ERROR:
                return Color.rgb(198, 40, 40);
            case CONFUSING:
                return Color.rgb(106, 27, 154);
            default:
                return Color.rgb(21, 101, 192);
        }
    }
}
