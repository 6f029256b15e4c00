/*
 * Declares an empty class with no fields or methods.
 */
package com.teldelor.search.bean;

public class MatchGoodBean {

}
