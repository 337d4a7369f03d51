/*
 * Empty interface in the rest package; it declares no members.
 */
package com.app.socialstorysaver.rest;

public interface SBAppInterface {
}
