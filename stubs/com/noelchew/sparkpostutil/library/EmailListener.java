// Stand-in for SparkPostUtil's send listener (EmailListener).
package com.noelchew.sparkpostutil.library;

public interface EmailListener {
    void onSuccess();

    void onError(Throwable error);
}
