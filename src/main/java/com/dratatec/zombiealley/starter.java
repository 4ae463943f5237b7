package com.dratatec.zombiealley;

/**
 * The starter service module. The game's classes only name its type, in a field that stays null.
 */
public class starter {
}
