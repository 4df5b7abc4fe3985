package com.beinoptions.academy.data.model;

/** Island's companion object. */
public final class Island$Companion {
}
