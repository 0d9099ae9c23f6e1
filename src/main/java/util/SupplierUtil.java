package util;

// SupplierUtils by another name.
public final class SupplierUtil extends SupplierUtils {}
