package com.beinoptions.academy.data.model;

/** UserProfile's companion object. */
public final class UserProfile$Companion {
}
