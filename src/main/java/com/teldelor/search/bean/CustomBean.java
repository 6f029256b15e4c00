package com.teldelor.search.bean;

// Row of customerlist: a customer of the store, a user (user_id goes to customerorderlist).
public class CustomBean extends UserBean {
}
