/*
 * Pools copies of one particle effect, loaded from particles.pe with the particles atlas, and
 * tracks the copies in flight. load must run before spawnEffect or draw, since the pool is null
 * until then. spawnEffect takes an effect from the pool, starts it at a point and adds it to the
 * active list. draw is called each frame with the frame delta; it renders the effects with
 * game.batch and returns finished ones to the pool.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import net.galtavan.sonic.monstropuzzle.MonstroGame;

public class ParticleManager {
    private MonstroGame game;
    private Array<ParticleEffectPool.PooledEffect> activeEffects = new Array<ParticleEffectPool.PooledEffect>();
    private ParticleEffect templateEffect;
    private ParticleEffectPool effectPool;

    /**
     * Index into each effect's emitter list, and it must be valid for the loaded effect, or
     * Array.get throws.
     */
    private int emitterIndex;

    public ParticleManager(MonstroGame game, int emitterIndex){
        this.game = game;
        this.emitterIndex = emitterIndex;
    }

    public void load() {
        templateEffect = new ParticleEffect();
        templateEffect.load(Gdx.files.internal("particles.pe"), game.assets.get("particles.atlas", TextureAtlas.class));
        // The pool starts with room for 1 effect and keeps at most 256 freed effects for reuse.
        effectPool = new ParticleEffectPool(templateEffect, 1, 256);
    }

    public void draw(float delta){
        // Walks backwards so removeIndex does not shift entries that have not been visited yet.
        for(int i = activeEffects.size-1; i >= 0; --i) {
            ParticleEffectPool.PooledEffect effect = activeEffects.get(i);
            // Only the emitter at emitterIndex is drawn, and it is also advanced by delta, so
            // the effect is done once that emitter is.
            effect.getEmitters().get(emitterIndex).draw(game.batch, delta);
            if(effect.getEmitters().get(emitterIndex).isComplete()){
                // free hands the effect back to effectPool, so a later spawnEffect can reuse it.
                effect.free();
                activeEffects.removeIndex(i);
            }
        }
    }

    public void spawnEffect(float x, float y){
        ParticleEffectPool.PooledEffect effect = effectPool.obtain();
        effect.start();
        effect.setPosition(x, y);
        activeEffects.add(effect);
    }
}
