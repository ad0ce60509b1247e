package com.fentazo.auctions.event;

/**
 * Posted when resolving a document's download url fails.
 */
public class GetDocumentUrlErrorEvent {
}
