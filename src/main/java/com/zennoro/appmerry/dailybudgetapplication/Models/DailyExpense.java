package com.zennoro.appmerry.dailybudgetapplication.Models;

/**
 * Made by MainActivity when it starts; it holds nothing yet.
 */
public class DailyExpense {
}
