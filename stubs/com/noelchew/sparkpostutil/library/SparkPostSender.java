// Stand-in for SparkPostUtil's sender (SparkPostSender): address and name of the mail's sender.
package com.noelchew.sparkpostutil.library;

public class SparkPostSender {
    public final String email;
    public final String name;

    public SparkPostSender(String email, String name) {
        this.email = email;
        this.name = name;
    }
}
