package com.zennoro.appmerry.dailybudgetapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.zennoro.appmerry.dailybudgetapplication.Helper.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        preferences = activity.getSharedPreferences("MyPref", 0);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addExpense(String statement) {
        ((TextView) activity.findViewById(R.id.txtExpenseStatement)).setText(statement);
        press(R.id.btnAddExpense);
    }

    private int latestToastColor() {
        return ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor();
    }

    private String rows() {
        StringBuilder rows = new StringBuilder();
        Cursor cursor = new DBHelper(activity).getAllData();
        while (cursor.moveToNext()) {
            rows.append(cursor.getString(1)).append('=').append(cursor.getInt(2)).append(';');
        }
        cursor.close();
        return rows.toString();
    }

    @Test
    public void startShowsTheScreenWithItsFontAndMenu() {
        TextView title = activity.findViewById(R.id.txtDailyExpense);
        assertNotNull(title.getTypeface());
        assertSame(activity.fontCalibri, title.getTypeface());
        assertNotNull(activity.findViewById(R.id.txtExpenseStatement));
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.btnMenuVisitZennoRo));
    }

    @Test
    public void addBalanceAddsTheAmountAndRefusesAnEmptyField() {
        preferences.edit().putInt("Balance", 750).apply();
        press(R.id.btnHit);
        AlertDialog dialog = latestDialog();
        assertEquals("750", ((TextView) dialog.findViewById(R.id.txtCurrentBalance)).getText().toString());
        ((TextView) dialog.findViewById(R.id.txtMyBalance)).setText("300");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1050, preferences.getInt("Balance", 0));
        assertEquals("300 has been added!", ShadowToast.getTextOfLatestToast());

        press(R.id.btnHit);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1050, preferences.getInt("Balance", 0));
        assertEquals("Your Should Enter Some balance", ShadowToast.getTextOfLatestToast());

        press(R.id.btnHit);
        dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.txtMyBalance)).setText("12345678901");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1050, preferences.getInt("Balance", 0));
        assertEquals("12345678901 is too large", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addExpenseStoresTheRowAndLowersTheBalance() {
        preferences.edit().putInt("Balance", 1000).apply();
        addExpense("milk bread 250");
        assertEquals(750, preferences.getInt("Balance", 0));
        assertEquals(250, preferences.getInt("Expense", 0));
        assertEquals("milkBread=250;", rows());
        assertEquals("", ((TextView) activity.findViewById(R.id.txtExpenseStatement)).getText().toString());
        assertEquals("Remaining:750", ShadowToast.getTextOfLatestToast());
        int successColor = latestToastColor();

        // Other characters are dropped and digits join wherever they stand; under 500 left warns.
        addExpense("tea-cup 3 00");
        assertEquals(450, preferences.getInt("Balance", 0));
        assertEquals(550, preferences.getInt("Expense", 0));
        assertEquals("milkBread=250;teacup=300;", rows());
        assertEquals("Remaining:450", ShadowToast.getTextOfLatestToast());
        assertTrue(successColor != latestToastColor());
    }

    @Test
    public void addExpenseRefusesZeroTooMuchAndNoPrice() {
        preferences.edit().putInt("Balance", 1000).apply();
        addExpense("tea 0");
        assertEquals("Entering 0 expense is kidding!", ShadowToast.getTextOfLatestToast());
        addExpense("car 5000");
        assertEquals("Your Balance is too low\n Balance=:1000", ShadowToast.getTextOfLatestToast());
        addExpense("tea");
        assertEquals("<Name of item> <space> <price>: null", ShadowToast.getTextOfLatestToast());
        addExpense("car 12345678901");
        assertEquals("Your Balance is too low\n Balance=:1000", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, preferences.getInt("Balance", 0));
        assertEquals(0, preferences.getInt("Expense", 0));
        assertEquals("", rows());
    }

    @Test
    public void totalsShowTheSavedFigures() {
        preferences.edit().putInt("Balance", 750).putInt("Expense", 250).apply();
        press(R.id.btnGenerateReposrt);
        AlertDialog dialog = latestDialog();
        assertEquals("250", ((TextView) dialog.findViewById(R.id.txtTotalExpense)).getText().toString());
        assertEquals("750", ((TextView) dialog.findViewById(R.id.txtRemainingBalance)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showAllListsEveryRow() {
        DBHelper database = new DBHelper(activity);
        database.InsertData("milk", 250);
        database.InsertData("tea", 40);
        press(R.id.btnShowTodaysExpense);
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowAllActivity.class.getName(), intent.getComponent().getClassName());

        ShowAllActivity showAll = Robolectric.buildActivity(ShowAllActivity.class, intent).setup().visible().get();
        ListView list = showAll.findViewById(R.id.listExpenses);
        assertEquals(2, list.getChildCount());
        TextView count = list.getChildAt(1).findViewById(R.id.txtCount);
        TextView name = list.getChildAt(1).findViewById(R.id.txtName);
        TextView price = list.getChildAt(1).findViewById(R.id.txtPrice);
        assertEquals("2 tea 40", count.getText() + " " + name.getText() + " " + price.getText());
    }

    @Test
    public void helpOpensItsDialogAndTheVideo() {
        shadowOf(activity).clickMenuItem(R.id.btnMenuVisitZennoRo);
        AlertDialog help = latestDialog();
        assertTrue(help.isShowing());
        click(help, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog video = latestDialog();
        VideoView videoView = video.findViewById(R.id.tutorialVideo);
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.show_all_itemsandresult_preview,
                shadowOf(videoView).getVideoURIString());
        click(video, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(video.isShowing());
    }

    @Test
    public void backAsksAndYesFinishes() {
        activity.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertEquals("Your are going to exit!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private File reportFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Documents/B-Expense");
    }

    /** Opens the totals dialog and presses "Reset & Generate Report", with storage allowed or not. */
    private AlertDialog resetAndGenerate(boolean allowed) {
        if (allowed) {
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        press(R.id.btnGenerateReposrt);
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        return latestDialog();
    }

    @Test
    public void reportWritesThePdfAndResets() throws Exception {
        preferences.edit().putInt("Balance", 1000).apply();
        addExpense("milk 250");
        addExpense("7");
        AlertDialog nameDialog = resetAndGenerate(true);
        ((TextView) nameDialog.findViewById(R.id.txtReportName)).setText("April");
        click(nameDialog, DialogInterface.BUTTON_NEGATIVE);

        PdfReader reader = new PdfReader(new File(reportFolder(), "April.pdf").getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        for (String expected : new String[]{"B-Expense Report", "milk 250", "Not Specified 7", "Total: 2", "Total: 257", "Remaining = 743"}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
        assertEquals(0, preferences.getInt("Balance", -1));
        assertEquals(0, preferences.getInt("Expense", -1));
        assertEquals("", rows());
        assertTrue(latestDialog() != nameDialog && latestDialog().isShowing());
        assertEquals("ok", latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void reportWithoutPermissionOnlyAsksForIt() {
        preferences.edit().putInt("Balance", 1000).apply();
        addExpense("milk 250");
        AlertDialog rationale = resetAndGenerate(false);
        assertEquals("You need to allow access to Storage for Expense Reports",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        click(rationale, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertFalse(reportFolder().exists());
        assertEquals("milk=250;", rows());
    }

    @Test
    public void reportWithNoRowsChangesNothing() {
        preferences.edit().putInt("Balance", 1000).apply();
        AlertDialog nameDialog = resetAndGenerate(true);
        ((CheckBox) nameDialog.findViewById(R.id.chkAutoGenerate)).setChecked(true);
        click(nameDialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("There are no expense", ShadowToast.getTextOfLatestToast());
        assertEquals(0, reportFolder().list().length);
        assertEquals(1000, preferences.getInt("Balance", 0));
    }

    @Test
    public void reportNeedsANameOrAutoGenerate() throws Exception {
        preferences.edit().putInt("Balance", 1000).apply();
        addExpense("milk 250");
        AlertDialog nameDialog = resetAndGenerate(true);
        click(nameDialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Enter name OR check auto generate", ShadowToast.getTextOfLatestToast());
        assertFalse(reportFolder().exists());
        assertEquals("milk=250;", rows());

        nameDialog = resetAndGenerate(true);
        ((TextView) nameDialog.findViewById(R.id.txtReportName)).setText("ignored");
        ((CheckBox) nameDialog.findViewById(R.id.chkAutoGenerate)).setChecked(true);
        click(nameDialog, DialogInterface.BUTTON_NEGATIVE);
        String[] files = reportFolder().list();
        assertEquals(1, files.length);
        assertTrue(files[0], files[0].matches("Expense_Report\\(\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d-\\d\\d\\)\\.pdf"));

        // A later auto-named report keeps the earlier file.
        preferences.edit().putInt("Balance", 1000).apply();
        addExpense("tea 40");
        Thread.sleep(1000);
        nameDialog = resetAndGenerate(true);
        ((CheckBox) nameDialog.findViewById(R.id.chkAutoGenerate)).setChecked(true);
        click(nameDialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, reportFolder().list().length);
    }
}
