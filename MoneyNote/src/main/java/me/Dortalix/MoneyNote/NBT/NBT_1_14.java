package me.Dortalix.MoneyNote.NBT;

/**
 * 1.14 servers: notes are built and read as NBT_1_15 does.
 */
public class NBT_1_14 extends NBT_1_15 {
}
