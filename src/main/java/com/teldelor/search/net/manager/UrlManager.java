/*
 * Declares a class with no fields or methods of its own.
 */
package com.teldelor.search.net.manager;

public class UrlManager {
}
