package com.cynofen.wetogether;

public final class R {
}
