/*
 * Holds three long purse amounts (balance, deposit and frozen) through plain getters and setters
 * with no checks, so any value, including a negative one, is stored exactly as given.
 */
package com.allevex.health.model.pay;

/**
 * desc	 账户余额
 */
public class AccountBalanceModel {
	private long purseBalance;
	private long purseDeposit;
	private long purseFreeze;

	public long getPurseBalance() {
		return purseBalance;
	}

	public long getPurseDeposit() {
		return purseDeposit;
	}

	public long getPurseFreeze() {
		return purseFreeze;
	}

	public void setPurseBalance(long purseBalance) {
		this.purseBalance = purseBalance;
	}

	public void setPurseDeposit(long purseDeposit) {
		this.purseDeposit = purseDeposit;
	}

	public void setPurseFreeze(long purseFreeze) {
		this.purseFreeze = purseFreeze;
	}
}
