package com.seldalio.ff2010paid;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Drives the cheat sheet as a user does: menus, taps, long-presses and dialog buttons. */
class Driver {
    static final int YES = DialogInterface.BUTTON_POSITIVE;
    static final int NO = DialogInterface.BUTTON_NEGATIVE;

    ActivityController<nextgenfantasyff2010paid> controller;
    nextgenfantasyff2010paid activity;

    /** Starts the activity as Android does; a saved draft asks no setup questions. */
    Driver launch() {
        controller = Robolectric.buildActivity(nextgenfantasyff2010paid.class).setup();
        activity = controller.get();
        return this;
    }

    /** Starts with nothing saved and answers "No" to "Use Auction Mode?". */
    static Driver draft() {
        Driver d = new Driver().launch();
        d.button(NO);
        return d;
    }

    /** Starts with nothing saved and sets up an auction league. */
    static Driver auction(String teams, String roster, String budget) {
        Driver d = new Driver().launch();
        d.answerAuctionSetup(teams, roster, budget);
        return d;
    }

    /** Answers "Use Auction Mode?" with Yes and then the league's teams, roster size and budget. */
    void answerAuctionSetup(String teams, String roster, String budget) {
        button(YES);
        answer(teams, YES);
        answer(roster, YES);
        answer(budget, YES);
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    String dialogTitle() {
        return shadowOf(dialog()).getTitle().toString();
    }

    String dialogMessage() {
        return shadowOf(dialog()).getMessage().toString();
    }

    String dialogInput() {
        return ((EditText) shadowOf(dialog()).getView()).getText().toString();
    }

    void button(int which) {
        dialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    void answer(String text, int which) {
        ((EditText) shadowOf(dialog()).getView()).setText(text);
        button(which);
    }

    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        ShadowLooper.idleMainLooper();
    }

    ListView list() {
        return activity.findViewById(R.id.listview);
    }

    int rows() {
        return list().getAdapter().getCount();
    }

    View view(int row) {
        return list().getAdapter().getView(row, null, list());
    }

    String text(int row, int id) {
        return ((TextView) view(row).findViewById(id)).getText().toString();
    }

    /** The row's main line, e.g. "1. Marcus Hale, MIN (6)". */
    String row(int row) {
        return text(row, R.id.maintext);
    }

    /** The row's status word: "", "drafted", "Mine  ", "Favorite" or "Block". */
    String status(int row) {
        return text(row, R.id.status_iconlabel);
    }

    void tap(int row) {
        list().performItemClick(view(row), row, row);
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses a row and picks an item of the player menu. */
    void longPress(int row, int itemId) {
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(view(row), row, row);
        MenuItem item = (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class<?>[] {MenuItem.class},
                (proxy, method, args) -> method.getName().equals("getItemId") ? itemId
                        : method.getName().equals("getMenuInfo") ? info : null);
        activity.onContextItemSelected(item);
        ShadowLooper.idleMainLooper();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
