package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for the engine's input event: its stage a, type, stage position, related actor and
 * pointer.
 */
public class f {

	public h a;
	public g type;
	public float stageX, stageY;
	public b relatedActor;
	public int pointer;

	public void a(g type) {
		this.type = type;
	}

	public void a(float stageX) {
		this.stageX = stageX;
	}

	public void b(float stageY) {
		this.stageY = stageY;
	}

	public void a(b relatedActor) {
		this.relatedActor = relatedActor;
	}

	public void a(int pointer) {
		this.pointer = pointer;
	}

}
