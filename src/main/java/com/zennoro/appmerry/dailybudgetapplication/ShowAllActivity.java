package com.zennoro.appmerry.dailybudgetapplication;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.zennoro.appmerry.dailybudgetapplication.Helper.DBHelper;
import com.zennoro.appmerry.dailybudgetapplication.Models.Expense;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every stored expense row through CustomAdapter.
 */
public class ShowAllActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all);

        List<Expense> expenses = new ArrayList<Expense>();
        Cursor result = new DBHelper(this).getAllData();
        while (result.moveToNext()) {
            Expense expense = new Expense();
            expense.setName(result.getString(1));
            expense.setPrice(result.getInt(2));
            expenses.add(expense);
        }
        result.close();

        ListView listExpenses = findViewById(R.id.listExpenses);
        listExpenses.setAdapter(new CustomAdapter(this, expenses));
    }
}
