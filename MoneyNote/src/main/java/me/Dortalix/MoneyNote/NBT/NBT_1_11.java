package me.Dortalix.MoneyNote.NBT;

/**
 * 1.11 servers: notes are built and read as NBT_1_15 does.
 */
public class NBT_1_11 extends NBT_1_15 {
}
