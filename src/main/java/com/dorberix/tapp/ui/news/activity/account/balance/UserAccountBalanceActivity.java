package com.dorberix.tapp.ui.news.activity.account.balance;

/**
 * Declares a class with no members and no supertype.
 */
public class UserAccountBalanceActivity{
}
