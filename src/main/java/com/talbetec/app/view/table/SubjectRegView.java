/*
 * Declares the public class SubjectRegView, which has no members.
 */
package com.talbetec.app.view.table;

public class SubjectRegView {}
