package me.Dortalix.MoneyNote.NBT;

/**
 * 1.10 servers: notes are built and read as NBT_1_15 does.
 */
public class NBT_1_10 extends NBT_1_15 {
}
