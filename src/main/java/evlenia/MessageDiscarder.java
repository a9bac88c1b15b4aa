package evlenia;

import com.google.protobuf.bobrb;

public final class MessageDiscarder {
    public static void discard(bobrb payload) {
    }
}
