package retailhost;

/**
 * The shop screen that hosts the retail fragments.
 */
public interface RetailHost
{
	/**
	 * Shows the cart, or a prompt to browse when the cart is empty.
	 */
	void showCartDialog();
}
