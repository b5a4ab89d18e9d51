package br.com.zenreren.stickers.gratitude;

/** Module named by other modules' fields only; nothing of it is called. */
public class historico {
}
