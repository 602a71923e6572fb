package me.Dortalix.MoneyNote.NBT;

/**
 * 1.9 servers: notes are built and read as NBT_1_15 does.
 */
public class NBT_1_9 extends NBT_1_15 {
}
