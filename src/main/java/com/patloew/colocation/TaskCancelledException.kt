/*
 * Exception type whose only state is the message handed to Exception.
 */
package com.patloew.colocation

class TaskCancelledException(message: String) : Exception(message)
