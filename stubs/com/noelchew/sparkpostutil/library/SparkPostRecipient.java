// Stand-in for SparkPostUtil's recipient (SparkPostRecipient): the address a mail goes to.
package com.noelchew.sparkpostutil.library;

public class SparkPostRecipient {
    public final String address;

    public SparkPostRecipient(String address) {
        this.address = address;
    }
}
