/*
 * Runs the budget's main screen. It keeps a running balance and total spent in the private
 * preference file "MyPref" under "Balance" and "Expense", and stores each expense as a DBHelper
 * row. ActivityButtonsClicked dispatches on the clicked view's id: it adds an expense parsed from
 * free text, shows totals, tops up the balance, or opens the list screen. The report path runs
 * from the totals dialog to createPdfWrapper, which checks storage permission and asks for a name,
 * then to createPdf, which writes the PDF and then zeroes both totals and deletes every row, and
 * ends in previewPdf. onCreate must run first, since it sets the preferences, database and views
 * that every handler reads.
 */
package com.zennoro.appmerry.dailybudgetapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.zennoro.appmerry.dailybudgetapplication.Helper.DBHelper;
import com.zennoro.appmerry.dailybudgetapplication.Models.DailyExpense;
import com.zennoro.appmerry.dailybudgetapplication.Models.Expense;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds both the database helper and the preference totals, and every change to either goes
 * through the click handler or createPdf.
 */
public class MainActivity extends AppCompatActivity {
    //managing and creating font  objects
    Typeface fontCalibri, fontcalifb, fontcalibriz;
    //UI fields
    TextView textViewDailyExpense;
    /**
     * Input field whose text the add-expense branch parses into a name and a price.
     */
    TextView textViewExpenseStatement;

    Button buttonGenerateExpense;
    Button buttonShowAll;
    Button buttonHit;

    /**
     * Set by createPdf and read back by previewPdf to rebuild the report's path, so previewPdf
     * must run only after createPdf has set it.
     */
    private String fileName = null;
    /**
     * Request code sent with each storage permission request.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 111;
    // creat object of database class
    DBHelper database;
    List<Expense> expenses;
    //all about saving variables
    SharedPreferences preferences;
    DailyExpense dailyExpense;
    //pdf file
    private File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Every read of the two totals in this class defaults to 0 when the key is absent, so a
        // fresh install starts with balance 0.
        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // Used by the add-expense branch; createPdf opens its own helper instead.
        database = new DBHelper(MainActivity.this);
        expenses = new ArrayList<Expense>();
        dailyExpense = new DailyExpense();
        // Must follow setContentView, since the lookups search the layout it set.
        findViews();
        settingUpFonts();
    }

    private void settingUpFonts() {
        // Loads calibri.ttf from assets; only the daily expense label gets this face.
        fontCalibri = Typeface.createFromAsset(getAssets(), "calibri.ttf");
        textViewDailyExpense.setTypeface(fontCalibri);
    }

    /**
     * Shared click handler that switches on the view's id. One editor is made up front: the add
     * branch uses it directly and the balance dialog's Save listener captures it for later.
     */
    public void ActivityButtonsClicked(final View view) {
        final SharedPreferences.Editor editor = preferences.edit();
        switch (view.getId()) {
            case R.id.btnShowTodaysExpense:
                Intent intent = new Intent(this, ShowAllActivity.class);
                startActivity(intent);
                // Closing this screen after starting the list screen removes it from the back
                // stack.
                finish();
                break;
            case R.id.btnAddExpense:
                String expenseStatement = textViewExpenseStatement.getText().toString();
                if (expenseStatement != null) {
                    String name = "";
                    String price = null;
                    boolean spaceDone = false;
                    boolean priceDone = false;
                    // A single pass splits the text. Letters build the name, digits build the
                    // price, and every other character is dropped. A letter after a space is
                    // upper-cased. Tracing "tea cup 40": "tea", then the space, then 'C', giving
                    // "teaCup", and the digits give "40". Digits don't clear the space flag, so "x
                    // 5y" gives name "xY" and price "5".
                    for (int i = 0; i < expenseStatement.length(); i++) {
                        if (expenseStatement.charAt(i) == ' ') {
                            spaceDone = true;
                        }
                        if (expenseStatement.charAt(i) >= 'a' && expenseStatement.charAt(i) <= 'z' || (expenseStatement.charAt(i) >= 'A' && expenseStatement.charAt(i) <= 'Z')) {
                            if (spaceDone) {
                                // Clearing the flag here means only the first letter after a space
                                // is upper-cased.
                                name += String.valueOf(expenseStatement.charAt(i)).toUpperCase();
                                spaceDone = false;
                            } else {
                                name += expenseStatement.charAt(i);
                            }
                        } else if (expenseStatement.charAt(i) >= '0' && expenseStatement.charAt(i) <= '9') {
                            // price stays null until the first digit, which is how a statement
                            // without a price is detected below.
                            if (!priceDone) {
                                price = String.valueOf(expenseStatement.charAt(i));
                                priceDone = true;
                            } else {
                                price += String.valueOf(expenseStatement.charAt(i));
                            }
                        }
                    }
                    if (price != null) {
                        // Read before any change, so the new total can be written as the previous
                        // total plus this entry.
                        int totalexpense = preferences.getInt("Expense", 0);//for getting previous expense
                        //for balnce
                        int balance = preferences.getInt("Balance", 0);
                        // All digits are joined before parsing, so a run longer than an int can
                        // hold makes parseInt throw NumberFormatException here, before the try
                        // below; it is taken as more than any balance.
                        int entered;
                        try {
                            // Leading zeros are accepted, e.g. "007" parses to 7. Since only
                            // digits are collected, the result is never negative; it is 0 only for
                            // an all-zero run, which the next check rejects.
                            entered = Integer.parseInt(price);
                        } catch (NumberFormatException e) {
                            TastyToast.makeText(view.getContext(), "Your Balance is too low\n Balance=:" + balance, TastyToast.LENGTH_LONG, TastyToast.CONFUSING);
                            // Leaves the switch, so nothing is stored or changed.
                            break;
                        }
                        // for checking if the entered value is valid or not
                        if (entered<=0) {
                            TastyToast.makeText(view.getContext(), "Entering " + entered + " expense is kidding!" , TastyToast.LENGTH_LONG, TastyToast.CONFUSING);
                        } else if(entered>balance){
                            TastyToast.makeText(view.getContext(), "Your Balance is too low\n Balance=:" + balance, TastyToast.LENGTH_LONG, TastyToast.CONFUSING);
                        }
                        //condition checking finished here
                        else {
                            //now all work is started here
                            balance -= entered;

                            try {
                                // The name can be empty when the text has no letters; createPdf
                                // later prints such rows as "Not Specified".
                                if (database.InsertData(name, entered)) {
                                    // Example: balance 1000 and entry 250 leave 750, and Expense rises by
                                    // 250.
                                    // The totals are saved only once the row is stored.
                                    editor.putInt("Balance", balance);

                                    editor.putInt("Expense", entered + totalexpense);
                                    // Both puts go out in one apply, so the two totals are written
                                    // together.
                                    editor.apply();
                                    // The input is cleared only after a successful add, so a
                                    // rejected entry stays in place for editing.
                                    textViewExpenseStatement.setText("");
                                    // Below 500 the toast becomes a warning; e.g. 750 less 300
                                    // leaves 450, which warns, while 750 less 200 leaves 550,
                                    // which doesn't.
                                    if (balance < 500) {
                                        TastyToast.makeText(view.getContext(), "Remaining:" + balance, TastyToast.LENGTH_LONG, TastyToast.WARNING);
                                    } else {
                                        TastyToast.makeText(view.getContext(), "Remaining:" + balance, TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                                    }
                                } else {
                                    TastyToast.makeText(view.getContext(), "Report this issue: Error Code = DB00", TastyToast.LENGTH_SHORT, TastyToast.WARNING);
                                }
                            } catch (Exception e) {
                                // An exception thrown by InsertData is only logged, and neither
                                // total is saved.
                                Log.d("zennoRo", e.getLocalizedMessage());
                            }
                        }
                    } else {
                        // Reached when the text has no digit at all.
                        TastyToast.makeText(view.getContext(), "<Name of item> <space> <price>: " + price, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                } else {
                    TastyToast.makeText(view.getContext(), "Please Enter something", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                break;
            case R.id.btnGenerateReposrt:
                // Totals dialog, showing the stored total spent and the remaining balance. Its
                // negative button is the only place in this class that starts report creation and
                // the reset that follows it.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(view.getContext());
                View view1 = getLayoutInflater().inflate(R.layout.generate_report, null);
                TextView txtTotal = view1.findViewById(R.id.txtTotalExpense);
                TextView txtRemaining = view1.findViewById(R.id.txtRemainingBalance);
                int remainingBalance = preferences.getInt("Balance", 0);
                txtTotal.setText(String.valueOf(preferences.getInt("Expense", 0)));
                txtRemaining.setText(String.valueOf(remainingBalance));
                builder1.setView(view1);
                builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder1.setNegativeButton("Reset & Generate Report", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            Log.d("umair11", "createPdfWraper is going to execute");
                            // When permission is missing, createPdfWrapper only asks for it and
                            // returns, so the report is made on a later tap after it is granted.
                            createPdfWrapper();
                        } catch (FileNotFoundException fileNotFoundException) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("Create Pdf Error");
                            builder.setMessage(fileNotFoundException.getLocalizedMessage());
                            fileNotFoundException.printStackTrace();
                        } catch (DocumentException e) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("Create Document Error");
                            builder.setMessage(e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    }
                });
                // Not cancelable, so the dialog can be left only through one of its two buttons.
                builder1.setCancelable(false);
                builder1.show();
                break;
            case R.id.btnHit:
                // Top-up dialog: shows the current balance and adds the entered amount to it on
                // Save.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                View view_get_balance = getLayoutInflater().inflate(R.layout.get_balance_view, null);
                final TextView txtBalance = view_get_balance.findViewById(R.id.txtMyBalance);
                final TextView txtcurrentBalance = view_get_balance.findViewById(R.id.txtCurrentBalance);
                // Read when the dialog opens and captured as final, so Save stores this value plus
                // the entry; e.g. balance 300 and entry 200 store 500.
                final int balance = preferences.getInt("Balance", 0);
                txtcurrentBalance.setText(String.valueOf(balance));

                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (txtBalance.getText().length() != 0) {
                            int x;
                            try {
                                // Text outside int range or with non-digit characters fails here,
                                // shows the error toast and saves nothing.
                                x = Integer.parseInt(txtBalance.getText().toString());
                            } catch (NumberFormatException e) {
                                TastyToast.makeText(MainActivity.this, txtBalance.getText() + " is too large", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                                return;
                            }
                            editor.putInt("Balance", balance + x);
                            editor.apply();
                            TastyToast.makeText(MainActivity.this, x + " has been added!", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                        } else {
                            TastyToast.makeText(MainActivity.this, "Your Should Enter Some balance", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        }

                    }
                });
                // The empty listener works because an AlertDialog closes itself when any of its
                // buttons is tapped.
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.setCancelable(false);
                builder.setView(view_get_balance);
                builder.show();
                break;
        }
    }

    // create pdf along with permission granting
    //get file name
    private void createPdfWrapper() throws FileNotFoundException, DocumentException {
        // Checks the write-to-storage permission first; without it no file is made on this call.
        int hasWriteToStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteToStoragePermission != PackageManager.PERMISSION_GRANTED) {
            // Runtime requests exist only from Android M on, so below M a missing permission goes
            // straight to the return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The rationale check is false both before the first request and after a denial
                // marked "don't ask again". In that case an explanation dialog is shown first, and
                // its OK button makes the request.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessageOKCancel("You need to allow access to Storage for Expense Reports",
                            new DialogInterface.OnClickListener() {
                                @SuppressLint("NewApi")
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                REQUEST_CODE_ASK_PERMISSIONS);
                                    }
                                }
                            });
                    return;
                }
                // When a rationale is due, the system request is made directly, without the
                // explanation dialog.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSIONS);
            }

            // Every missing-permission path returns here.
            return;
        } else {
            Log.d("umair11", "alert dialog is next");
            // Asks for the report name, or for automatic naming through the checkbox.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(MainActivity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.give_it_name, null);
            Log.d("umair11", "inflation of view is done");
            final TextView txtBox = view.findViewById(R.id.txtReportName);
            final CheckBox chkauto = view.findViewById(R.id.chkAutoGenerate);

            builder.setView(view);

            Log.d("umair11", "successfully setting view");
            // "Generate" sits on the negative button. The checkbox wins over typed text and passes
            // null, which makes createPdf build a timestamped name.
            builder.setNegativeButton("Generate", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (chkauto.isChecked()) {
                        try {
                            createPdf(null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            TastyToast.makeText(MainActivity.this, "Create Pdf Error\n" + e.getLocalizedMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        } catch (DocumentException e) {
                            e.printStackTrace();
                            TastyToast.makeText(MainActivity.this, "Create Document Error\n" + e.getLocalizedMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    } else if (txtBox.getText().length() != 0) {
                        try {
                            // createPdf appends ".pdf" to the typed name.
                            createPdf(txtBox.getText().toString());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            TastyToast.makeText(MainActivity.this, "Create Pdf Error\n" + e.getLocalizedMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        } catch (DocumentException e) {
                            e.printStackTrace();
                            TastyToast.makeText(MainActivity.this, "Create Document Error\n" + e.getLocalizedMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    } else {
                        // An empty name with the box unchecked creates nothing, and the dialog
                        // closes, so the user must start again from the totals dialog.
                        TastyToast.makeText(MainActivity.this, "Enter name OR check auto generate", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
            });

            builder.show();
        }
    }

    /**
     * Writes the report, then resets. With at least one row, it writes every row into a
     * three-column table followed by a summary table, closes the document, zeroes both totals,
     * deletes all rows and calls previewPdf. With no rows it shows a toast and changes nothing.
     */
    private void createPdf(String name) throws FileNotFoundException, DocumentException {
        Log.d("umair12", "enterance in createPdf");
        // creating new directory on external storage
        final String dir = Environment.getExternalStorageDirectory() + "/Documents/B-Expense";
        File folder = new File(dir);
        Log.d("umair12", "creating directories");
        // Created on first use. If creation fails, opening the output stream below throws
        // FileNotFoundException.
        if (!folder.exists()) {
            folder.mkdirs();
            Log.i("umair12", "Created a new directory for PDF");
        }

        // A separate helper, closed with the cursor at the end of the method.
        DBHelper database = new DBHelper(this);
        // Column 1 of each row is read as the name and column 2 as the price in the loop below.
        Cursor result = database.getAllData();

        // The pattern is day-month-year and the time to the second on a 24-hour clock, e.g.
        // 5 March 2026 at 3:04:05 pm gives "05-03-2026-15-04-05", so each report gets its own name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");
        final String reDate = simpleDateFormat.format(new java.util.Date());
        Log.d("umair12", "read all data from database");
        if (result.getCount() == 0) {
            TastyToast.makeText(MainActivity.this, "There are no expense", TastyToast.LENGTH_LONG, TastyToast.INFO);
        } else {

            Log.d("umair12", "creating document...");
            // Null gives e.g. "Expense_Report(05-03-2026-15-04-05).pdf"; otherwise the typed name
            // is used as given, plus ".pdf".
            if (name == null)
                fileName = "Expense_Report(" + reDate + ").pdf";
            else
                fileName = name + ".pdf";
            // FileOutputStream truncates an existing file, so reusing a report name replaces that
            // report.
            pdfFile = new File(folder.getAbsolutePath(), fileName);
            OutputStream output = new FileOutputStream(pdfFile);

            Document document = new Document();
            // The writer must be bound before open so that everything added afterwards is written
            // to the stream.
            PdfWriter.getInstance(document, output);

            document.open();
            Log.d("umair12", "open a blank document");
            // add paragraph

            Paragraph p = new Paragraph("B-Expense Report", FontFactory.getFont("Times-Bold", 32, Font.BOLD, new BaseColor(0, 35, 0)));
            p.setAlignment(Paragraph.ALIGN_CENTER);
            document.add(p);
            Log.d("umair12", "add first paragraph to document");

            document.add(new Paragraph(" "));

            //create table
            PdfPTable table = new PdfPTable(3);
            // One cell object is reused for the header labels, the closing bar and two cells of
            // the second table. addCell takes a copy of its current settings, so changing the cell
            // afterwards does not alter cells already added.
            PdfPCell cell = new PdfPCell();

            PdfPCell headerCell = new PdfPCell(new Paragraph("Expenses On: (" + reDate + ")", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16, BaseColor.WHITE)));
            headerCell.setColspan(3);
            headerCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
            headerCell.setBackgroundColor(new BaseColor(0, 35, 0));
            table.addCell(headerCell);

            // cell1 to cell3 are the row templates for number, name and price. Only their phrase
            // changes per row.
            PdfPCell cell1 = new PdfPCell();
            cell1.setBackgroundColor(new BaseColor(4, 91, 4));

            PdfPCell cell2 = new PdfPCell();
            cell2.setBackgroundColor(new BaseColor(4, 91, 4));

            PdfPCell cell3 = new PdfPCell();
            cell3.setBackgroundColor(new BaseColor(3, 68, 3));
            cell3.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);

            cell.setPhrase(new Paragraph("S.R", FontFactory.getFont("Times-Bold", 16, BaseColor.WHITE)));
            cell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
            cell.setBackgroundColor(new BaseColor(7, 40, 7));
            table.addCell(cell);
            cell.setPhrase(new Paragraph("Expense Name", FontFactory.getFont("Times-Bold", 16, BaseColor.WHITE)));
            table.addCell(cell);
            cell.setPhrase(new Paragraph("Price", FontFactory.getFont("Times-Bold", 16, BaseColor.WHITE)));
            table.addCell(cell);
            // Row counter: it numbers the S.R column from 1 and ends as the row count shown in the
            // footer.
            int c = 0;
            while (result.moveToNext()) {
                Expense expense = new Expense();
                expense.setName(result.getString(1));
                expense.setPrice(result.getInt(2));
                cell1.setPhrase(new Paragraph(String.valueOf(++c), FontFactory.getFont("Times-Roman", 14, Font.BOLD, BaseColor.WHITE)));
                table.addCell(cell1);
                // Rows saved with an empty name, such as from input with only digits, print as
                // "Not Specified".
                if (expense.getName().isEmpty()) {
                    expense.setName("Not Specified");
                }
                cell2.setPhrase(new Paragraph(expense.getName(), FontFactory.getFont("Times-Roman", 14, Font.BOLD, BaseColor.WHITE)));
                table.addCell(cell2);
                cell3.setPhrase(new Paragraph(String.valueOf(expense.getPrice()), FontFactory.getFont("Times-Roman", 14, Font.BOLD, BaseColor.WHITE)));
                table.addCell(cell3);

            }

            // The money totals come from preferences rather than from summing the rows. The
            // footer's first cell shows the row count instead; e.g. rows of 100, 50 and 25 with
            // Expense 175 print "Total: 3" and "Total: 175".
            int totalexpense = preferences.getInt("Expense", 0);
            int remainingBalance = preferences.getInt("Balance", 0);
            PdfPCell cell4 = new PdfPCell();
            // cell4 is reused across the three footer cells: count, blank spacer, then the amount
            // right-aligned.
            cell4.setPhrase(new Paragraph("Total: " + c, FontFactory.getFont("Times-Roman", 14, Font.BOLD, BaseColor.WHITE)));
            cell4.setBackgroundColor(new BaseColor(130, 24, 65));
            table.addCell(cell4);
            cell4.setPhrase(new Paragraph(" "));
            cell4.setBackgroundColor(new BaseColor(181, 255, 181));
            table.addCell(cell4);
            cell4.setPhrase(new Paragraph("Total: " + totalexpense, FontFactory.getFont("Times-Roman", 14, Font.BOLD, BaseColor.WHITE)));
            cell4.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
            cell4.setBackgroundColor(new BaseColor(130, 24, 65));
            table.addCell(cell4);

            // Full-width dark bar closing the expense table; its span and colour stay set on cell
            // for the next uses.
            cell.setBackgroundColor(new BaseColor(0, 35, 0));
            cell.setPhrase(new Paragraph(" "));
            cell.setColspan(3);
            table.addCell(cell);

            //create table 2 for calculation
            PdfPTable table1 = new PdfPTable(2);
            // Second table: a heading, the amount spent, and the remaining balance set large with
            // padding.
            cell.setPhrase(new Paragraph("Calculation", FontFactory.getFont("Times-Bold", 16, BaseColor.WHITE)));
            cell.setBackgroundColor(new BaseColor(14, 140, 14));
            cell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
            table1.addCell(cell);

            PdfPCell cell5 = new PdfPCell();
            cell5.setBackgroundColor(new BaseColor(181, 255, 181));
            cell5.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
            cell5.setPhrase(new Paragraph("Your Expense", FontFactory.getFont("Times-Bold", 16, BaseColor.BLACK)));
            table1.addCell(cell5);

            cell5.setPhrase(new Paragraph(String.valueOf(totalexpense), FontFactory.getFont("Times-Bold", 16, BaseColor.BLACK)));
            table1.addCell(cell5);

            cell.setPhrase(new Paragraph("Remaining = " + remainingBalance, FontFactory.getFont("Times-Bold", 24, BaseColor.WHITE)));
            cell.setBackgroundColor(new BaseColor(14, 140, 14));
            cell.setPadding(25);
            table1.addCell(cell);

            // final operations
            document.add(table);
            document.add(table1);
            // Closing the document finishes writing the file before any state is reset.
            document.close();
            Log.d("umair12", "document has been created");

            // The reset runs only after the file is written, so if writing throws, both totals and
            // all rows are kept.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("Expense", 0).apply();
            //reseting balance to 0
            editor.putInt("Balance", 0).apply();

            // Clears every row, so the next report and list start empty.
            database.DeleteAllData();
            Log.d("umair12", "deleteting all data");
            Log.d("umair12", "start previewing pdf document");
            // Runs after fileName is set, which previewPdf relies on.
            previewPdf();   //start previewing pdf
        }
        result.close();
        database.close();
    }

    //End of createPdf method
    //Start Preview Pdf Document
    private void previewPdf() {
        // Below Android N, the report opens through a chooser with a file Uri. From N on, apps
        // targeting N or later cannot pass file Uris to other apps, so only a confirmation dialog
        // is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Rebuilt from fileName and the folder path used in createPdf.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Documents/B-Expense/" + fileName);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            // Keeps the viewer out of the history once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            Intent intent1 = Intent.createChooser(intent, "Open File");
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),
                        "you need to download a pdf reader to view this", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                // setView with a layout id needs API 21, which every device reaching this branch
                // has.
                dialog.setView(R.layout.report_generated);
                dialog.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                Log.d("umair12", e.getMessage());
            }
        }


    }

    //End of preview pdf document
    //---------------------------------------- Permission Granting --------------------------------
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so it only closes the dialog and nothing is requested.
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    //---------------------------------------- Ending of permission granting ----------------------


    private void findViews() {
        //save balance and expense
        textViewDailyExpense = findViewById(R.id.txtDailyExpense);
        // The button fields are looked up, but their clicks reach ActivityButtonsClicked by view
        // id.
        textViewExpenseStatement = findViewById(R.id.txtExpenseStatement);

        // pdf generation /show all button
        buttonGenerateExpense = findViewById(R.id.btnGenerateReposrt);
        buttonShowAll = findViewById(R.id.btnShowTodaysExpense);

        //hit/half guchray
        buttonHit = findViewById(R.id.btnHit);

    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving. The dialog has no "No" button but stays cancelable, so a tap
        // outside or another back press keeps the screen open.
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setMessage("Your are going to exit!");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Runs only on "Yes", after the dialog is dismissed.
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_menu, menu);//show menu file  from XMl
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();//if the Menu item has the id of visit Zennoro
        // Only the help item is handled here; every other item goes to the superclass.
        if (itemId == R.id.btnMenuVisitZennoRo) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(MainActivity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.help_contents, null);
            builder.setView(view);
            // "Video" closes the help dialog and opens a second one that plays the tutorial.
            builder.setNegativeButton("Video", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
                    builder1.setTitle("Video");
                    LayoutInflater inflater = (LayoutInflater) getSystemService(MainActivity.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.video_tutorial_view, null);
                    VideoView videoView=view.findViewById(R.id.tutorialVideo);
                    // An android.resource Uri of the package name and a raw resource id points at
                    // a video packed inside the app.
                    Uri video=Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.show_all_itemsandresult_preview);
                    videoView.setVideoURI(video);
                    videoView.start();
                    builder1.setView(view);
                    builder1.setNegativeButton("Got It!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int j) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder1.show();
                }
            });
            builder.setPositiveButton("Got It!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });


            builder.show();
            return true;
        }
        // Returns the superclass result for items not handled above.
        return super.onOptionsItemSelected(item);
    }

}
