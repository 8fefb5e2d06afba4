/*
 * Declares an empty public class in the account package, with no members.
 */
package com.melrimex.en.ui.account;

public class AccountStub {

}
