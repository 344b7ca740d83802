// Stand-in for Firebase's EncodingException (firebase-encoders): an object that has no encoder.
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
