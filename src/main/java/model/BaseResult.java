/*
 * Result flag and message; the defaults report failure with an empty message.
 */
package model;

public class BaseResult {

    public boolean success = false;

    public String message = "";

}
