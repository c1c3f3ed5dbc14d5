package com.melvelia.main.payload;

public class NamedFlagPayload {
}
