/*
 * Binds a list of Expense objects to list rows. Each row shows its one-based position, the expense
 * name and the price. The row layout is inflated only when the list passes in no view to reuse.
 */
package com.zennoro.appmerry.dailybudgetapplication;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennoro.appmerry.dailybudgetapplication.Models.Expense;

import java.util.List;

public class CustomAdapter extends BaseAdapter {

    List<Expense> expenses;
    Context context;


    public CustomAdapter(Context context,List<Expense> expenses) {
        this.expenses = expenses;
        this.context = context;
    }

    @Override
    public int getCount() {
        return expenses.size();
    }

    @Override
    public Object getItem(int i) {
        return expenses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflate the layout

        if (view ==null){
            LayoutInflater inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With no parent given, the row root's layout params are not resolved against the
            // list.
            view = inflater.inflate(R.layout.custom_list_view,null);
        }

       TextView txtCount = view.findViewById(R.id.txtCount);
       TextView txtName = view.findViewById(R.id.txtName);
       TextView txtPrice = view.findViewById(R.id.txtPrice);

        // Positions start at zero, so the first row shows 1.
        txtCount.setText(String.valueOf(i+1));
        Log.d("zennoRo",expenses.get(i).getName().toString());
        txtName.setText(expenses.get(i).getName());
        txtPrice.setText(String.valueOf(expenses.get(i).getPrice()));

        return view;
    }
}
