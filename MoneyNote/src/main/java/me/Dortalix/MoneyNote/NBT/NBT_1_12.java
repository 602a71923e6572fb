package me.Dortalix.MoneyNote.NBT;

/**
 * 1.12 servers: notes are built and read as NBT_1_15 does.
 */
public class NBT_1_12 extends NBT_1_15 {
}
